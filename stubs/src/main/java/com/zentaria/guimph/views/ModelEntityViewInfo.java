// Stand-in for the Zentaria host: the view of a model entity, made of feature groups.
package com.zentaria.guimph.views;

import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;

public class ModelEntityViewInfo extends FeatureViewInfo {

    private final FeatureGroup[] groups;

    public ModelEntityViewInfo(String id, String label, FeatureGroup[] groups) {
        super(id, label);
        this.groups = groups.clone();
    }

    public FeatureGroup[] getGroups() {
        return groups.clone();
    }

    @Override
    public void readValues() {
        for (FeatureGroup group : groups) {
            group.readValues();
        }
    }
}
