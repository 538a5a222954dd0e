// Stand-in for the Zentaria host: design parameter helpers.
package com.zentaria.design.util;

import com.zentaria.model.internal.PropFeature;

public final class DesignParameterUtil {

    private DesignParameterUtil() {
    }

    /** Where a user input is defined: on an interface, on a property, or on another feature. */
    public enum UserInputContext {
        INTERFACE, PROPERTY, FEATURE;

        /** A user input context feature takes the context of the feature it sits in. */
        public static UserInputContext of(PropFeature feature) {
            if (OperationID.of(feature) == OperationID.USER_INPUT_CONTEXT
                    && feature.eContainer() != null && feature.eContainer().eContainer() instanceof PropFeature) {
                feature = (PropFeature) feature.eContainer().eContainer();
            }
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
