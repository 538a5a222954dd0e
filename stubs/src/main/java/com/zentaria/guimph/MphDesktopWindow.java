// Stand-in for the Zentaria host: the desktop window with the model it edits.
package com.zentaria.guimph;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.model.internal.Model;

public class MphDesktopWindow extends DesktopWindow {

    private final Model model;

    public MphDesktopWindow(Model model) {
        this.model = model;
    }

    public Model getModel() {
        return model;
    }
}
