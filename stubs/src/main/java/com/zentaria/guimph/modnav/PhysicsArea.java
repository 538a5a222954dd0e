// Stand-in for the Zentaria host: a physics area of the model navigator, under its parent area.
package com.zentaria.guimph.modnav;

import com.zentaria.widgets.CsIcon;

public class PhysicsArea extends NavigatorItem {

    /** The parent of the top-level areas. */
    public static final String ROOT_ID = "root";

    private final String parentId;

    public PhysicsArea(String id, String label, CsIcon icon, double sortOrder) {
        this(id, label, icon, sortOrder, ROOT_ID);
    }

    public PhysicsArea(String id, String label, CsIcon icon, double sortOrder, String parentId) {
        super(id, label, icon, sortOrder);
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }
}
