// Stand-in for the Zentaria host: a view of the desktop.
package com.zentaria.gui.views;

import com.zentaria.gui.DesktopWindow;

public class FeatureViewInfo {

    private final String id;
    private final String label;
    private DesktopWindow desktop;

    public FeatureViewInfo(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public DesktopWindow getDesktop() {
        return desktop;
    }

    public void setDesktop(DesktopWindow desktop) {
        this.desktop = desktop;
    }

    /** Called once, when the view is first opened. */
    public void preInit() {
    }

    /** Called each time the view is shown. */
    public void preShow() {
    }

    /** Called when the view is closed. */
    public void doOnHide() {
    }

    public void readValues() {
    }

    public String getContainerTag() {
        return id;
    }

    public String getWindowDescription() {
        return label;
    }
}
