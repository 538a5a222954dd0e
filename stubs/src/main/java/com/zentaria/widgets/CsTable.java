// Stand-in for the Zentaria host: a table with its columns, rows, state and height range.
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsTable extends CsComponent {

    private final List<CsTextColumn> columns = new ArrayList<>();
    private String[][] data = new String[0][];
    private boolean visible;
    private boolean enabled;
    private int minHeight;
    private int maxHeight;
    private int updates;

    public CsTable(String tag) {
        super(tag);
    }

    void addColumn(CsTextColumn column) {
        columns.add(column);
    }

    public List<CsTextColumn> getColumns() {
        return new ArrayList<>(columns);
    }

    public void setState(boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setHeightRange(int min, int max) {
        minHeight = min;
        maxHeight = max;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setData(String[][] rows) {
        data = rows.clone();
    }

    public String[][] getData() {
        return data.clone();
    }

    public void beginUpdate() {
        updates++;
    }

    public void endUpdate() {
        updates--;
    }
}
