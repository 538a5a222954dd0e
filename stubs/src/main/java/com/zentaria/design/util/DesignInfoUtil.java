// Stand-in for the Zentaria host: gives the design info of a feature.
package com.zentaria.design.util;

import com.zentaria.applapi.util.design.DesignInfo;
import com.zentaria.model.internal.PropFeature;

public final class DesignInfoUtil {

    private DesignInfoUtil() {
    }

    public static DesignInfo getDesignInfo(PropFeature feature) {
        return new DesignInfo(feature);
    }
}
