// Stand-in for the Zentaria host: a text column, added to its table.
package com.zentaria.widgets;

public class CsTextColumn {

    private final String name;
    private final int width;
    private final boolean editable;

    public CsTextColumn(CsTable table, String name, int width, boolean editable) {
        this.name = name;
        this.width = width;
        this.editable = editable;
        table.addColumn(this);
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }
}
