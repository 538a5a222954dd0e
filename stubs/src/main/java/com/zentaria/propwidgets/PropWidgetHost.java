// Stand-in for the Zentaria host: what holds property widgets.
package com.zentaria.propwidgets;

public interface PropWidgetHost {

    PropWidgetModel getModel();
}
