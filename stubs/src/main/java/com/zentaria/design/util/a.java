// Stand-in for the Zentaria host: label helpers.
package com.zentaria.design.util;

import com.zentaria.model.internal.PropFeature;

public final class a {

    private a() {
    }

    /** The property's value as a label ("#" followed by the text). */
    public static String a(PropFeature feature, String key) {
        return "#" + feature.getString(key);
    }
}
