// Stand-in for the Zentaria host: the model's function list.
package com.zentaria.model.internal;

import org.eclipse.emf.ecore.EClass;

public class FunctionFeatureList extends PropFeatureList {

    public FunctionFeatureList(EClass eClass) {
        super(eClass);
    }

    @Override
    protected String featureClass() {
        return "FunctionFeature";
    }
}
