// Stand-in for the Zentaria host: a widget that shows the property of its tag; an editable one keeps the text
// typed into it until its host commits the edits.
package com.zentaria.propwidgets;

public class PropWidget {

    private final String tag;
    private final boolean editable;
    private String text;
    private boolean focused;

    public PropWidget(String tag, boolean editable) {
        this.tag = tag;
        this.editable = editable;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setOwner(PropWidgetHost host) {
        text = host.getModel().getProperty(tag).getString();
    }

    /** The text typed into the widget, or null when nothing was typed. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void requestInputFocus() {
        focused = true;
    }

    public boolean hasInputFocus() {
        return focused;
    }
}
