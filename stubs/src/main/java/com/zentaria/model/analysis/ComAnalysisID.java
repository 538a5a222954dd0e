// Stand-in for the Zentaria host: the analysis types of the desktop.
package com.zentaria.model.analysis;

public enum ComAnalysisID implements AnalysisID {
    STATIONARY, TIME, EIGENFREQUENCY;

    @Override
    public String id() {
        return name().toLowerCase();
    }
}
