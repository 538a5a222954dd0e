// Stand-in for the Zentaria host: a widget with a tag.
package com.zentaria.widgets;

public class CsComponent {

    private final String tag;

    public CsComponent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
