// Stand-in for the Zentaria host: a provider of feature views.
package com.zentaria.model.edit.util;

import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.nativeutil.properties.PropertyOwner;

public interface IViewInfoProvider {

    void initialize(ContextInfo context, FeatureViewInfo viewInfo, FeatureViewID viewId, PropertyOwner properties);

    FeatureGroup[] getFeatureGroups(ContextInfo context, FeatureViewID viewId);

    FeatureViewInfo getViewInfo(ContextInfo context, FeatureViewID viewId, String id, String name, FeatureGroup[] groups);
}
