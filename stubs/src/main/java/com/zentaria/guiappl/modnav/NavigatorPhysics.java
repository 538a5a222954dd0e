// Stand-in for the Zentaria host: a physics interface entry of the model navigator.
package com.zentaria.guiappl.modnav;

import com.zentaria.design.util.p;

public class NavigatorPhysics {

    private final p prefs;
    private final String shortName;

    public NavigatorPhysics(p prefs, String shortName, double order) {
        this.prefs = prefs;
        this.shortName = shortName;
    }

    /** The interface's preferences. */
    public p c() {
        return prefs;
    }

    public String getShortName() {
        return shortName;
    }
}
