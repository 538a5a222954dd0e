/*
 * Chooses the view info for design views by view ID. Entity and list-entity views become a
 * DesignEntityListView when the context is a DesignContextInfo carrying design items, and a plain
 * ModelEntityViewInfo otherwise. The feature preview view merges the groups of the property
 * feature view with the groups passed in, and any other ID gives null.
 */
package com.zentaria.guidesign.views;

import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.views.ModelEntityViewInfo;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.edit.util.FeatureViewID;
import com.zentaria.model.edit.util.IViewInfoProvider;
import com.zentaria.model.edit.util.ViewInfoProviderManager;
import com.zentaria.nativeutil.properties.PropertyOwner;

public class DesignViewInfoProvider implements IViewInfoProvider {

  @Override
  public void initialize(ContextInfo context, FeatureViewInfo viewInfo, FeatureViewID viewId, PropertyOwner properties) {
  }
 
  @Override
  public FeatureGroup[] getFeatureGroups(ContextInfo context, FeatureViewID viewId) {
    return null;
  }

  @Override
  public FeatureViewInfo getViewInfo(ContextInfo context, FeatureViewID viewId, String id, String name, FeatureGroup[] groups) {
    switch (viewId) {
      case DESIGNENTITY:
      case DESIGNLISTENTITY:
        if (context instanceof DesignContextInfo) {
          return new DesignEntityListView(((DesignContextInfo)context).getItems(), id, name, groups);
        } else { 
          return new ModelEntityViewInfo(id, name, groups);
        }
      case DESIGNFEATUREPREVIEW:
        FeatureGroup[] tempGroups = new FeatureGroup[0];
        // Asks the manager for the PROPFEATURE view with an empty group array so only that view's
        // own groups come back; the cast requires that view to be a ModelEntityViewInfo.
        ModelEntityViewInfo propViewGroup = (ModelEntityViewInfo) ViewInfoProviderManager.getViewInfo(context, FeatureViewID.PROPFEATURE, id, name, tempGroups);
        FeatureGroup[] propfeatureGroups = propViewGroup.getGroups();
        FeatureGroup[] newGroups = new FeatureGroup[groups.length + propfeatureGroups.length];
        
        // Property feature groups go first, then the given ones; for example, 3 and 2 groups give
        // an array of 5 with the given groups at indexes 3 and 4.
        System.arraycopy(propfeatureGroups, 0, newGroups, 0, propfeatureGroups.length);
        System.arraycopy(groups, 0, newGroups, propfeatureGroups.length, groups.length);
        return new DesignFeaturePreviewViewInfo(id, name, newGroups);
      default:
        return null;
    }
  }
}
