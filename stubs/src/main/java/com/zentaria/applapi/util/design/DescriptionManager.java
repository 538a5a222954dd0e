// Stand-in for the Zentaria host: the description of a feature: the quantities, feature groups ("group/member")
// and undefined values that its description properties name.
package com.zentaria.applapi.util.design;

import com.zentaria.model.internal.PropFeature;

import java.util.Arrays;

public class DescriptionManager {

    private final PropFeature feature;

    public DescriptionManager(PropFeature feature) {
        this.feature = feature;
    }

    public String[] getQuantities() {
        return feature.getStringArray("quantities");
    }

    public String[][] getQuantityNames(boolean withUnits, String[] quantities) {
        return split(quantities);
    }

    public String[] getFeatureGroups() {
        return feature.getStringArray("featureGroups");
    }

    public String[][] getFeatureGroupNames(boolean withUnits, String[] groups) {
        return split(groups);
    }

    public String[] getUndefinedValues() {
        return feature.getStringArray("undefinedValues");
    }

    public String[][] getUndefinedValueNames(boolean withUnits, String[] values) {
        return split(values);
    }

    private static String[][] split(String[] entries) {
        return Arrays.stream(entries).map(e -> e.split("/")).toArray(String[][]::new);
    }
}
