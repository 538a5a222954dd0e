// Stand-in for the Zentaria host: the materials of the loaded material libraries, with their categories.
package com.zentaria.model.internal.physics;

import com.zentaria.model.internal.MaterialModel;

import java.util.Map;

public final class PhysicalQuantityManager {

    private static final Map<String, String> MATERIALS = Map.of("Air", "Gases", "Copper", "Metals", "Steel", "Metals/Alloys");

    private PhysicalQuantityManager() {
    }

    /** The named material, or null when no library has it. */
    public static MaterialModel getApplMaterialModel(String name) {
        return MATERIALS.containsKey(name) ? new MaterialModel(name, MATERIALS.get(name)) : null;
    }
}
