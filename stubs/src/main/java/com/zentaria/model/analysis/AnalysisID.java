// Stand-in for the Zentaria host: an analysis type.
package com.zentaria.model.analysis;

public interface AnalysisID {

    String id();
}
