// Stand-in for the Zentaria host: the desktop window: its open views, model tree, actions and menus.
package com.zentaria.gui;

import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.ArrayList;
import java.util.List;

public class DesktopWindow {

    private final ViewManager viewManager = new ViewManager();
    private final ModelTreeView modelTreeView = new ModelTreeView();
    private final CsActionManager actionManager = new CsActionManager();
    private final CsMenuManager menuManager = new CsMenuManager();
    private final List<AbstractActionContributor> contributors = new ArrayList<>();

    public ViewManager getViewManager() {
        return viewManager;
    }

    public ModelTreeView getModelTreeView() {
        return modelTreeView;
    }

    public CsActionManager getActionManager() {
        return actionManager;
    }

    public CsMenuManager getMenuManager() {
        return menuManager;
    }

    /** Registers a contributor: its actions and menu items join the desktop's. */
    public void addActionContributor(AbstractActionContributor contributor) {
        contributors.add(contributor);
        contributor.addActions(actionManager);
        contributor.addMainActions(actionManager);
        contributor.addMenuItems(menuManager);
    }

    /** The action that a contributor makes for the info, or null. */
    public CsAction getAction(CsActionInfo info) {
        for (AbstractActionContributor contributor : contributors) {
            CsAction action = contributor.getAction(info);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** The views open on the desktop. */
    public class ViewManager {
        private final List<FeatureViewInfo> views = new ArrayList<>();

        public FeatureViewInfo findView(String id) {
            for (FeatureViewInfo view : views) {
                if (view.getId().equals(id)) {
                    return view;
                }
            }
            return null;
        }

        /** Opens the view when it is not open yet, then shows it. */
        public void activateView(FeatureViewInfo view) {
            if (!views.contains(view)) {
                view.setDesktop(DesktopWindow.this);
                view.preInit();
                views.add(view);
            }
            view.preShow();
        }

        public void closeView(FeatureViewInfo view) {
            if (views.remove(view)) {
                view.doOnHide();
            }
        }

        public List<FeatureViewInfo> getViews() {
            return new ArrayList<>(views);
        }
    }

    /** The model tree and what is selected in it. */
    public static class ModelTreeView {
        private Object selection;

        public void selectTree(Object node) {
            selection = node;
        }

        public Object getSelection() {
            return selection;
        }
    }
}
