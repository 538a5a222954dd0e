// Stand-in for the Zentaria host: the values that design properties take.
package com.zentaria.design.util;

import com.zentaria.model.applapi.SDimType;

import java.util.Arrays;

public final class PropValues {

    private PropValues() {
    }

    public static String[] allSDims() {
        return Arrays.stream(SDimType.values()).map(Enum::name).toArray(String[]::new);
    }

    public enum InheritCustomValue {
        INHERIT, CUSTOM;

        public String value() {
            return name().toLowerCase();
        }
    }

    public enum DomainLevel {
        DOMAIN, BOUNDARY, EDGE, POINT;

        public String value() {
            return name().toLowerCase();
        }
    }

    public enum FieldID {
        STANDARD, CUSTOM;

        public String value() {
            return name().toLowerCase();
        }
    }
}
