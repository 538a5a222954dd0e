// Stand-in for the Zentaria host: an action with its tag, label and icon; run() performs it.
package com.zentaria.widgets.actions;

import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsIcon;

public class CsAction {

    public enum ActionType {
        PLAIN
    }

    private final String tag;
    private final String label;
    private final CsIcon icon;

    public CsAction(String tag, String label, CsIcon icon) {
        this.tag = tag;
        this.label = label;
        this.icon = icon;
    }

    public CsAction(String tag, ActionType type, String label, CsIcon icon, int order, String description) {
        this(tag, label, icon);
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public CsIcon getIcon() {
        return icon;
    }

    /** Runs the action as the desktop does when it is chosen. */
    public void run() {
        performAction();
    }

    protected void performAction() {
        throw new UnsupportedOperationException("Action " + tag + " does nothing");
    }

    protected UndoType getUndoType() {
        return UndoType.DEFAULT;
    }
}
