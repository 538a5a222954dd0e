// Stand-in for the Zentaria host: gives the description manager of a feature.
package com.zentaria.design.util;

import com.zentaria.applapi.util.design.DescriptionManager;
import com.zentaria.model.internal.PropFeature;

public final class DescriptionUtil {

    private DescriptionUtil() {
    }

    public static DescriptionManager getDescriptionManager(PropFeature feature) {
        return new DescriptionManager(feature);
    }
}
