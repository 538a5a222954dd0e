// Stand-in for the Zentaria host: the physical quantities and their field names.
package com.zentaria.model.internal.physics;

public enum PhysicalQuantityID {
    TEMPERATURE("T"), PRESSURE("p"), DISPLACEMENT("u"), ELECTRIC_POTENTIAL("V");

    private final String fieldName;

    PhysicalQuantityID(String fieldName) {
        this.fieldName = fieldName;
    }

    public String fieldName() {
        return fieldName;
    }
}
