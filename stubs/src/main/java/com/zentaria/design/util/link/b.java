// Stand-in for the Zentaria host: the material libraries that the desktop has loaded.
package com.zentaria.design.util.link;

import java.util.ArrayList;
import java.util.List;

public final class b {

    /** The names of the loaded libraries; the host's list, which a test may change. */
    public static final List<String> LIBRARIES = new ArrayList<>(List.of("Air", "Copper", "Steel"));

    private b() {
    }

    public static String[] a() {
        return LIBRARIES.toArray(new String[0]);
    }
}
