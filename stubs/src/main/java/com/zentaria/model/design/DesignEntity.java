// Stand-in for the Zentaria host: a feature of a design.
package com.zentaria.model.design;

import com.zentaria.model.internal.PropFeature;

import org.eclipse.emf.ecore.EClass;

public class DesignEntity extends PropFeature {

    public DesignEntity(EClass eClass) {
        super(eClass);
    }

    @Override
    protected String featureListClass() {
        return "DesignEntityList";
    }
}
