// Stand-in for the Zentaria host: the navigator pane's ordering of tree nodes.
package com.zentaria.guimph.modnav;

import com.zentaria.widgets.CsTreeNode;

import java.util.Comparator;

public final class ModelNavigatorPhysicsPane {

    private ModelNavigatorPhysicsPane() {
    }

    /** Orders nodes by their navigator items; nodes without one come first. */
    public static class NodeComparator implements Comparator<CsTreeNode<?>> {
        private final NavigatorItem.ItemComparator items = new NavigatorItem.ItemComparator();

        @Override
        public int compare(CsTreeNode<?> o1, CsTreeNode<?> o2) {
            Object d1 = o1.getData();
            Object d2 = o2.getData();
            if (!(d1 instanceof NavigatorItem) || !(d2 instanceof NavigatorItem)) {
                return Boolean.compare(d1 instanceof NavigatorItem, d2 instanceof NavigatorItem);
            }
            return items.compare((NavigatorItem) d1, (NavigatorItem) d2);
        }
    }
}
