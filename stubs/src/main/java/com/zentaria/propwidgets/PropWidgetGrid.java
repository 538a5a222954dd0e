// Stand-in for the Zentaria host: a grid of property widgets over a property model.
package com.zentaria.propwidgets;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropWidgetGrid implements PropWidgetHost {

    private final PropWidgetModel model;
    private final Map<String, PropWidget> widgets = new LinkedHashMap<>();

    public PropWidgetGrid(PropWidgetModel model) {
        this.model = model;
    }

    @Override
    public PropWidgetModel getModel() {
        return model;
    }

    public void addWidget(PropWidget widget, int row, int column) {
        widgets.put(widget.getTag(), widget);
        widget.setOwner(this);
    }

    public PropWidget getWidget(String tag) {
        return widgets.get(tag);
    }

    /** Writes the text of each editable widget into its property. */
    public void commitEdits() {
        for (PropWidget widget : widgets.values()) {
            if (widget.isEditable() && widget.getText() != null) {
                model.getProperty(widget.getTag()).set(widget.getText());
            }
        }
    }
}
