// Stand-in for the Zentaria host: tool bars as named menus of action tags.
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.actions.CsAction;

public class CsToolBarManager extends CsMenuManager {

    public void addToolBar(String name) {
        addMenu(name, name, null);
    }

    public static CsToolBar createToolbar(String tag, CsAction[] actions, CsToolBar.Orientation orientation) {
        return new CsToolBar(tag, actions, orientation);
    }
}
