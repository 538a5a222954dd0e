// Stand-in for the Zentaria host: a widget that shows a property as a label.
package com.zentaria.propwidgets;

public class PropLabel extends PropWidget {

    public PropLabel(String tag) {
        super(tag, false);
    }
}
