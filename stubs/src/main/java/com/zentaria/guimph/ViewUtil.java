// Stand-in for the Zentaria host: view helpers.
package com.zentaria.guimph;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.views.FeatureViewInfo;

public final class ViewUtil {

    private ViewUtil() {
    }

    /** Closes the view when it is open, else opens it. */
    public static void toggleView(String id, DesktopWindow desktop) {
        FeatureViewInfo view = desktop.getViewManager().findView(id);
        if (view != null) {
            desktop.getViewManager().closeView(view);
        }
        else {
            desktop.getViewManager().activateView(new FeatureViewInfo(id, id));
        }
    }
}
