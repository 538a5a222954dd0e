// Stand-in for the Zentaria host: an action run on the desktop for a target (the selected node).
package com.zentaria.guimph.actions;

import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;

public abstract class DesktopAction extends CsAction {

    private MphDesktopWindow desktop;
    private Object target;

    public DesktopAction(String tag, ActionType type, String label, CsIcon icon, int order, String description) {
        super(tag, type, label, icon, order, description);
    }

    public DesktopAction(String tag, String label, CsIcon icon) {
        super(tag, label, icon);
    }

    /** Runs the action as the desktop does, on its desktop for the target. */
    public void run(MphDesktopWindow desktop, Object target) {
        this.desktop = desktop;
        this.target = target;
        run();
    }

    public MphDesktopWindow getDesktop() {
        return desktop;
    }

    public Object getTarget() {
        return target;
    }

    protected Object getSelected() {
        return getTarget();
    }

    protected Object getUpdateTarget() {
        return getTarget();
    }

    @Override
    protected void performAction() {
        doAction();
    }

    protected abstract void doAction();
}
