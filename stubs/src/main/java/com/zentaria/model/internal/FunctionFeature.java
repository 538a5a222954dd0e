// Stand-in for the Zentaria host: a function feature of a model's function list.
package com.zentaria.model.internal;

import org.eclipse.emf.ecore.EClass;

public class FunctionFeature extends PropFeature {

    public FunctionFeature(EClass eClass) {
        super(eClass);
    }
}
