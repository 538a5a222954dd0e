// Stand-in for the Zentaria host: a titled group of a view, with its content panel and the property sheet it shows.
package com.zentaria.gui.views.viewfeatures;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.propwidgets.PropertySheet;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsGridPanel;

public class FeatureGroup {

    private final String tag;
    private final String label;
    private final CsGridPanel contentPanel;
    private int rows;
    private PropertySheet properties;
    private DesktopWindow desktop;

    public FeatureGroup(String tag, String label, boolean collapsed, boolean editable) {
        this.tag = tag;
        this.label = label;
        contentPanel = new CsGridPanel(tag, null);
    }

    public FeatureGroup(String tag, String label, CsCardPanel panel, boolean collapsed, boolean editable) {
        this(tag, label, collapsed, editable);
        contentPanel.add(panel, rows++, 0);
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public CsGridPanel getContentPanel() {
        return contentPanel;
    }

    public void addPanel(CsGridPanel panel) {
        contentPanel.add(panel, rows++, 0);
    }

    public void setProperties(PropertySheet sheet) {
        properties = sheet;
    }

    public void clearProperties(PropertySheet sheet) {
        properties = null;
    }

    public PropertySheet getProperties() {
        return properties;
    }

    public void readValues() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public DesktopWindow getDesktop() {
        return desktop;
    }

    public void setDesktop(DesktopWindow desktop) {
        this.desktop = desktop;
    }
}
