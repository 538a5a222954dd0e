// Stand-in for the Zentaria host: a plug-in part that adds actions and menu items to the desktop.
package com.zentaria.gui;

import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

public abstract class AbstractActionContributor {

    public abstract void addActions(CsActionManager manager);

    public abstract void addMainActions(CsActionManager manager);

    public abstract void addMenuItems(CsMenuManager menu);

    /** The action that the info describes, or null when this contributor does not make it. */
    public abstract CsAction getAction(CsActionInfo info);
}
