// Stand-in for the Zentaria host: an appl mode creator that offers the physics interfaces of a plug-in's designs.
package com.zentaria.design.util;

import com.zentaria.model.design.Design;
import com.zentaria.model.internal.PropFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractBuilderApplModeCreator {

    /** The designs whose physics interfaces are offered. */
    protected abstract Collection<Design> a();

    /** The identifiers of the active physics interfaces of the designs. */
    public List<String> createApplModes() {
        List<String> identifiers = new ArrayList<>();
        for (Design design : a()) {
            for (PropFeature feature : design.physicsInterface().getActiveList()) {
                identifiers.add(feature.getString(PropertyID.IDENTIFIER.key()));
            }
        }
        return identifiers;
    }
}
