// Stand-in for the Zentaria host: a text label.
package com.zentaria.widgets;

public class CsLabel extends CsComponent {

    private String text;

    public CsLabel(String tag, String text) {
        super(tag);
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
