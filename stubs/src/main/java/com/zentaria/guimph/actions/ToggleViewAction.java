// Stand-in for the Zentaria host: an action that shows or hides a view.
package com.zentaria.guimph.actions;

import com.zentaria.widgets.CsIcon;

public abstract class ToggleViewAction extends DesktopAction {

    public ToggleViewAction(String tag, String label, CsIcon icon) {
        super(tag, label, icon);
    }
}
