// Stand-in for the Zentaria host: a titled divider line.
package com.zentaria.widgets;

public class CsDivider {

    private final String title;

    public CsDivider(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
