// Stand-in for the Zentaria host: the design tables of a feature, computed from its sub-features of each kind.
package com.zentaria.applapi.util.design;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;

import java.util.ArrayList;
import java.util.List;

public class DesignInfo {

    private static final String[] NAME_DESCRIPTION = { "Name", "Description" };

    private final PropFeature feature;

    public DesignInfo(PropFeature feature) {
        this.feature = feature;
    }

    public String[] getVariableDeclarationColumns() {
        return NAME_DESCRIPTION.clone();
    }

    public String[][] getVariableDeclarationRows(boolean all, String[] columns) {
        return rows(columns, OperationID.VARIABLE_DECLARATION);
    }

    public String[] getVariableDefinitionColumns() {
        return new String[] { "Name", "Expression", "Description" };
    }

    public String[][] getVariableDefinitionRows(boolean all, String[] columns) {
        return rows(columns, OperationID.VARIABLE_DEFINITION);
    }

    public String[] getNecessaryVariableColumns() {
        return NAME_DESCRIPTION.clone();
    }

    public String[][] getNecessaryVariableRows(boolean all, String[] columns) {
        return rows(columns, OperationID.VARIABLE_1);
    }

    public String[] getDependentVariableDefinitionColumns() {
        return new String[] { "FieldName", "Description" };
    }

    public String[][] getDependentVariableDefinitionRows(boolean all, String[] columns) {
        return rows(columns, OperationID.DEPENDENT_VARIABLE);
    }

    public String[] getNecessaryPropertyUserInputColumns() {
        return new String[] { "InputName", "Description" };
    }

    public String[][] getNecessaryPropertyUserInputRows(boolean all, String[] columns) {
        return rows(columns, OperationID.PROPERTY_USER_INPUT, OperationID.PROPERTY_REFERENCE);
    }

    /** One row per sub-feature of the kinds; a column reads the property named like it ("Name" reads "name"). */
    private String[][] rows(String[] columns, OperationID... kinds) {
        List<String[]> rows = new ArrayList<>();
        for (PropFeature child : feature.getFeature()) {
            if (OperationID.isAnyOf(child, kinds)) {
                String[] row = new String[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = child.getString(Character.toLowerCase(columns[i].charAt(0)) + columns[i].substring(1));
                }
                rows.add(row);
            }
        }
        return rows.toArray(new String[0][]);
    }
}
