// Stand-in for the Zentaria host: the preferences of a physics interface shown in the model navigator.
package com.zentaria.design.util;

public class p {

    private final String tag;
    private final String descr;

    public p(String tag, String descr, String icon, String shortName) {
        this.tag = tag;
        this.descr = descr;
    }

    public String getTag() {
        return tag;
    }

    public String getDescr() {
        return descr;
    }
}
