// Stand-in for the Zentaria host: finds the physical quantity whose field name a name starts with.
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.PhysicalQuantityID;

public final class QuantityLookup {

    private QuantityLookup() {
    }

    /** The quantity with the longest field name that the name starts with, or null. */
    public static PhysicalQuantityID findQuantity(String name) {
        PhysicalQuantityID found = null;
        for (PhysicalQuantityID id : PhysicalQuantityID.values()) {
            if (name.startsWith(id.fieldName()) && (found == null || id.fieldName().length() > found.fieldName().length())) {
                found = id;
            }
        }
        return found;
    }
}
