// Stand-in for the Zentaria host: an entry of the model navigator, placed by its sort order.
package com.zentaria.guimph.modnav;

import com.zentaria.widgets.CsIcon;

import java.util.Comparator;

public class NavigatorItem {

    private final String id;
    private final String label;
    private final CsIcon icon;
    private final double sortOrder;

    public NavigatorItem(String id, String label, CsIcon icon, double sortOrder) {
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.sortOrder = sortOrder;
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

    public double getSortOrder() {
        return sortOrder;
    }

    /** Orders by sort order, then by label. */
    public static class ItemComparator implements Comparator<NavigatorItem> {
        @Override
        public int compare(NavigatorItem o1, NavigatorItem o2) {
            int c = Double.compare(o1.getSortOrder(), o2.getSortOrder());
            return c != 0 ? c : o1.getLabel().compareTo(o2.getLabel());
        }
    }
}
