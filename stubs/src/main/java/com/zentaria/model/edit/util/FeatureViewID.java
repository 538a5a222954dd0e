// Stand-in for the Zentaria host: the kinds of feature views.
package com.zentaria.model.edit.util;

public enum FeatureViewID {
    PROPFEATURE, DESIGNENTITY, DESIGNLISTENTITY, DESIGNFEATUREPREVIEW
}
