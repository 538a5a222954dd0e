// Stand-in for the Zentaria host: the actions registered with the desktop, in order.
package com.zentaria.widgets.actions;

import java.util.ArrayList;
import java.util.List;

public class CsActionManager {

    private final List<CsAction> actions = new ArrayList<>();

    public void addAction(CsAction action) {
        actions.add(action);
    }

    public List<CsAction> getActions() {
        return new ArrayList<>(actions);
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
