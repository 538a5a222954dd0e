// Stand-in for the Zentaria host: a list of design features.
package com.zentaria.model.design;

import com.zentaria.model.internal.PropFeatureList;

import org.eclipse.emf.ecore.EClass;

public class DesignEntityList extends PropFeatureList {

    public DesignEntityList(EClass eClass) {
        super(eClass);
    }

    @Override
    protected String featureClass() {
        return "DesignEntity";
    }
}
