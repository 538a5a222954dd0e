// Stand-in for the Zentaria host: the builder area view's icon.
package com.zentaria.guimph.views;

import com.zentaria.widgets.CsIcon;

public final class BuilderAreaView {

    public static final CsIcon WINDOWICON = new CsIcon("builder_area.png");

    private BuilderAreaView() {
    }
}
