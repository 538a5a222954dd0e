// Stand-in for the Zentaria host: a dialog view: its property widgets, filled on first open, and its buttons.
package com.zentaria.gui.views;

import com.zentaria.propwidgets.PropWidget;
import com.zentaria.propwidgets.PropWidgetGrid;
import com.zentaria.propwidgets.PropWidgetModel;
import com.zentaria.widgets.CsButtonPanel;

public abstract class DialogViewInfo extends FeatureViewInfo {

    private CsButtonPanel buttons;
    private String defaultButton;
    private PropWidgetModel properties;
    private PropWidgetGrid contentPanel;

    public DialogViewInfo(String id, String label) {
        super(id, label);
    }

    public void setButtons(CsButtonPanel buttons) {
        this.buttons = buttons;
    }

    public CsButtonPanel getButtons() {
        return buttons;
    }

    public void setDefaultButton(String tag) {
        defaultButton = tag;
    }

    public String getDefaultButton() {
        return defaultButton;
    }

    public void setProperties(PropWidgetModel properties) {
        this.properties = properties;
    }

    public PropWidgetModel getProperties() {
        return properties;
    }

    /** Builds the content panel over the view's properties. */
    @Override
    public void preInit() {
        contentPanel = new PropWidgetGrid(properties);
        fillPanel(contentPanel);
    }

    protected abstract void fillPanel(PropWidgetGrid panel);

    public PropWidgetGrid getContentPanel() {
        return contentPanel;
    }

    public PropWidget getTextField(String tag) {
        return contentPanel.getWidget(tag);
    }
}
