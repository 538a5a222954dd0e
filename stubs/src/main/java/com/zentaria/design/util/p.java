// Stand-in for the Zentaria host: the preferences of a physics interface shown in the model navigator.
package com.zentaria.design.util;

public class p {

    private final String tag;
    private final String descr;
    private final String icon;

    public p(String tag, String descr, String icon, String shortName) {
        this.tag = tag;
        this.descr = descr;
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public String getDescr() {
        return descr;
    }

    public String getIcon() {
        return icon;
    }
}
