// Stand-in for the Zentaria host: an action on the desktop's model.
package com.zentaria.guimph.actions;

import com.zentaria.widgets.CsIcon;

public abstract class ModelAction extends DesktopAction {

    public ModelAction(String tag, String label, CsIcon icon) {
        super(tag, label, icon);
    }
}
