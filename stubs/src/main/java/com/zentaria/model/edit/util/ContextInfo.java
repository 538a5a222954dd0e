// Stand-in for the Zentaria host: what a view or menu is shown for, and on which desktop.
package com.zentaria.model.edit.util;

import com.zentaria.gui.DesktopWindow;

import org.eclipse.emf.common.notify.AdapterFactory;

public class ContextInfo {

    public enum Type {
        DESIGNNAVIGATOR
    }

    private final Object context;
    private final DesktopWindow desktop;

    public ContextInfo(Object context, Type type, DesktopWindow desktop, AdapterFactory adapterFactory) {
        this.context = context;
        this.desktop = desktop;
    }

    public Object getContext() {
        return context;
    }

    public DesktopWindow getDesktop() {
        return desktop;
    }
}
