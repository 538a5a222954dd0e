// Stand-in for the Zentaria host: asks the registered view providers for a view; the host itself shows the
// property feature view of a feature: its building block groups, then the given ones.
package com.zentaria.model.edit.util;

import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.prop.FeatureGroupFactory;
import com.zentaria.guimph.views.ModelEntityViewInfo;
import com.zentaria.model.internal.PropFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewInfoProviderManager {

    private static final List<IViewInfoProvider> PROVIDERS = new ArrayList<>();

    private ViewInfoProviderManager() {
    }

    public static void register(IViewInfoProvider provider) {
        PROVIDERS.add(provider);
    }

    public static FeatureViewInfo getViewInfo(ContextInfo context, FeatureViewID viewId, String id, String name, FeatureGroup[] groups) {
        if (viewId == FeatureViewID.PROPFEATURE) {
            PropFeature feature = (PropFeature) context.getContext();
            List<FeatureGroup> all = new ArrayList<>();
            Collections.addAll(all, FeatureGroupFactory.createFeatureGroups(feature.getOperation().getBuildingBlocks(), feature));
            Collections.addAll(all, groups);
            return new ModelEntityViewInfo(id, name, all.toArray(new FeatureGroup[0]));
        }
        for (IViewInfoProvider provider : PROVIDERS) {
            FeatureViewInfo view = provider.getViewInfo(context, viewId, id, name, groups);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
