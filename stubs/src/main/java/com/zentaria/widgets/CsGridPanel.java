// Stand-in for the Zentaria host: a panel that lays out widgets in rows and columns.
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsGridPanel extends CsComponent {

    private final List<Object> components = new ArrayList<>();
    private int horizontalGap;
    private int verticalGap;
    private boolean fillParent;
    private int updates;

    public CsGridPanel(String tag, String layout) {
        super(tag);
    }

    public void setHorizontalGap(int gap) {
        horizontalGap = gap;
    }

    public void setVerticalGap(int gap) {
        verticalGap = gap;
    }

    public void fillParent() {
        fillParent = true;
    }

    public void addComponent(Object component, int row, int column) {
        components.add(component);
    }

    public void add(Object component, int row, int column) {
        addComponent(component, row, column);
    }

    public List<Object> getComponents() {
        return new ArrayList<>(components);
    }

    /** The widget with the tag among the panel's widgets, or null. */
    public CsComponent getComponent(String tag) {
        for (Object component : components) {
            if (component instanceof CsComponent && tag.equals(((CsComponent) component).getTag())) {
                return (CsComponent) component;
            }
        }
        return null;
    }

    public CsTree getTree(String tag) {
        return (CsTree) getComponent(tag);
    }

    public CsTextField getTextField(String tag) {
        return (CsTextField) getComponent(tag);
    }

    public CsLabel getLabel(String tag) {
        return (CsLabel) getComponent(tag);
    }

    public CsTable getTable(String tag) {
        return (CsTable) getComponent(tag);
    }

    public void beginUpdate() {
        updates++;
    }

    public void endUpdate() {
        updates--;
    }
}
