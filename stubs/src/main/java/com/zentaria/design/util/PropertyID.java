// Stand-in for the Zentaria host: the keys of the design features' properties.
package com.zentaria.design.util;

public enum PropertyID {
    IDENTIFIER, NAME, LABEL, ICON, TAG, DESCRIPTION, PARENT_AREA, SORT_ORDER, PHYSICS_AREA, MAP_KEY_NAME,
    EQUATION_INPUT, SDIMS, SDIM_MODE, ANALYSES, DOMAIN_LEVEL, DOMAIN_TYPE, IS_DEFAULT, LINK_FROM, LINK_TAG,
    FIELD_ID, FIELD_NAME, FIELD_SUFFIX, FILE_NAME, INPUT_NAME, LEVELS, SIZE, FIRST_SIZE, SECOND_SIZE;

    private final String key;

    PropertyID() {
        StringBuilder sb = new StringBuilder();
        for (String part : name().toLowerCase().split("_")) {
            sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        key = sb.toString();
    }

    public String key() {
        return key;
    }

    public String id() {
        return key;
    }

    public String getId() {
        return key;
    }

    public String getName() {
        return key;
    }
}
