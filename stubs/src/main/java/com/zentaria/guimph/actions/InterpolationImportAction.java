// Stand-in for the Zentaria host: an action that imports interpolation data.
package com.zentaria.guimph.actions;

public abstract class InterpolationImportAction extends ModelAction {

    public InterpolationImportAction(String tag, String label) {
        super(tag, label, null);
    }
}
