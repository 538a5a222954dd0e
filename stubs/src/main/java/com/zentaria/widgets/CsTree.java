// Stand-in for the Zentaria host: a tree with its nodes, selection, menu, tool bar and listeners.
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsTreeEvent;
import com.zentaria.widgets.events.ICsTreeListener;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.ArrayList;
import java.util.List;

public class CsTree extends CsComponent {

    public enum Size {
        MEDIUM, LARGE
    }

    public enum SelectionMode {
        SINGLE
    }

    private final CsTreeNode<Object> root = new CsTreeNode<>("", "", null);
    private final List<ICsTreeListener> listeners = new ArrayList<>();
    private String[] selectedIds = new String[0];
    private CsMenuManager menuManager;
    private CsToolBar toolBar;

    public CsTree(String tag, Size width, Size height, SelectionMode mode) {
        super(tag);
    }

    public void addToolBar(CsToolBar control) {
        toolBar = control;
    }

    public void setMenuManager(CsMenuManager menu) {
        menuManager = menu;
    }

    /** The menu manager set on the tree. */
    public CsMenuManager E() {
        return menuManager;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public CsTreeNode getRoot() {
        return root;
    }

    public String[] getSelectedIds() {
        return selectedIds.clone();
    }

    /** Selects the nodes and tells the listeners. */
    public void setSelectedIds(String[] ids) {
        selectedIds = ids.clone();
        CsTreeEvent event = new CsTreeEvent();
        for (ICsTreeListener listener : new ArrayList<>(listeners)) {
            listener.treeSelectionChanged(event);
        }
    }

    public boolean containsNode(String id) {
        return getNode(id) != null;
    }

    @SuppressWarnings("rawtypes")
    public CsTreeNode getNode(String id) {
        return find(root, id);
    }

    /** Adds a selection listener. */
    public void a(ICsTreeListener listener) {
        listeners.add(listener);
    }

    private static CsTreeNode<?> find(CsTreeNode<?> node, String id) {
        for (CsTreeNode<?> child : node.getChildren()) {
            if (child.getId().equals(id)) {
                return child;
            }
            CsTreeNode<?> found = find(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
