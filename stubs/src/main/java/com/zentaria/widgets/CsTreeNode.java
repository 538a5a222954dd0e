// Stand-in for the Zentaria host: a tree node with id, label, icon, data, menu, parent and children.
package com.zentaria.widgets;

import com.zentaria.widgets.menus.CsMenuManager;

import java.util.ArrayList;
import java.util.List;

public class CsTreeNode<T> {

    private final String id;
    private final String label;
    private final CsIcon icon;
    private final List<CsTreeNode<T>> children = new ArrayList<>();
    private CsTreeNode<?> parent;
    private T data;
    private CsMenuManager menu;

    public CsTreeNode(String id, String label, CsIcon icon) {
        this.id = id;
        this.label = label;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public CsIcon getIcon() {
        return icon;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Sets the node's context menu. */
    public void a(CsMenuManager menu) {
        this.menu = menu;
    }

    public CsMenuManager getMenu() {
        return menu;
    }

    @SuppressWarnings("rawtypes")
    public CsTreeNode getParent() {
        return parent;
    }

    @SuppressWarnings("unchecked")
    public CsTreeNode<T>[] getChildren() {
        return children.toArray(new CsTreeNode[0]);
    }

    public void addChild(CsTreeNode<T> child) {
        insertChild(children.size(), child);
    }

    public void addChildren(CsTreeNode<T>[] nodes) {
        for (CsTreeNode<T> node : nodes) {
            addChild(node);
        }
    }

    public void insertChild(int index, CsTreeNode<T> child) {
        child.parent = this;
        children.add(index, child);
    }

    public void removeChild(CsTreeNode<T> child) {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    public void removeChildren(CsTreeNode<T>[] nodes) {
        for (CsTreeNode<T> node : nodes) {
            removeChild(node);
        }
    }

    /** The leaf nodes under this node. */
    @SuppressWarnings("unchecked")
    public CsTreeNode<T>[] j() {
        List<CsTreeNode<T>> leaves = new ArrayList<>();
        for (CsTreeNode<T> child : children) {
            if (child.children.isEmpty()) {
                leaves.add(child);
            }
            else {
                leaves.addAll(List.of(child.j()));
            }
        }
        return leaves.toArray(new CsTreeNode[0]);
    }
}
