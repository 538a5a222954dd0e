// Stand-in for the Zentaria host: reports an error to the host's log.
package com.zentaria.util.b;

import com.zentaria.util.classes.CsAbstractPlugin;

public final class a {

    private a() {
    }

    public static void a(Throwable ex) {
        CsAbstractPlugin.LOG.add("ERROR: " + ex);
    }
}
