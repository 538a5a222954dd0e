// Stand-in for the Zentaria host: an icon, named by its image file.
package com.zentaria.widgets;

public class CsIcon {

    private final String name;

    public CsIcon(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
