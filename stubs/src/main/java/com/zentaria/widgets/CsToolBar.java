// Stand-in for the Zentaria host: a tool bar of actions.
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsAction;

public class CsToolBar extends CsComponent {

    public enum Orientation {
        HORIZONTAL
    }

    private final CsAction[] actions;

    public CsToolBar(String tag, CsAction[] actions, Orientation orientation) {
        super(tag);
        this.actions = actions.clone();
    }

    /** The control that shows the tool bar. */
    public CsToolBar getControl() {
        return this;
    }

    public CsAction getAction(String tag) {
        for (CsAction action : actions) {
            if (action.getTag().equals(tag)) {
                return action;
            }
        }
        return null;
    }
}
