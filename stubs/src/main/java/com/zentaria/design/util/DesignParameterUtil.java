// Stand-in for the Zentaria host: design parameter helpers.
package com.zentaria.design.util;

import com.zentaria.model.internal.PropFeature;

public final class DesignParameterUtil {

    private DesignParameterUtil() {
    }

    /** Where a user input is defined: on an interface, on a property, or on another feature. */
    public enum UserInputContext {
        INTERFACE, PROPERTY, FEATURE;

        public static UserInputContext of(PropFeature feature) {
            if (OperationID.isAnyOf(feature, OperationID.PREVIEW_SET_1)) {
                return INTERFACE;
            }
            if (OperationID.isAnyOf(feature, new OperationID[] { OperationID.PROPERTY_USER_INPUT, OperationID.PROPERTY_REFERENCE })) {
                return PROPERTY;
            }
            return FEATURE;
        }
    }
}
