/*
 * Table of variable definitions for one feature, with columns and rows from its DesignInfo. It
 * filters on definitions plus user inputs, input lists, variable groups and input options.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;

public class VariableDefinitionsTable extends PropFeatureTable {

  public VariableDefinitionsTable(PropFeature item, boolean editable) {
    super(item, editable,
          OperationID.VARIABLE_DEFINITION.getId(),
          OperationID.USER_INPUT.getId(),
          OperationID.USER_INPUT_LIST.getId(),
          OperationID.VARIABLE_GROUP.getId(),
          OperationID.USER_INPUT_OPTION.getId());
  }

  @Override
  public int getColumnWidth(String columnName) {
    // The Expression column is 50 wide and every other column 20, in place of the base width of
    // 30.
    if (columnName.equals("Expression")) {
      return 50;
    }
    return 20;
  }

  @Override
  public String getTitle() {
    return "Variable_definitions";
  }

  @Override
  public String[] getColumnNames() {
    return designer.getVariableDefinitionColumns();
  }

  @Override
  protected String[][] buildRows() {
    return designer.getVariableDefinitionRows(true, getColumnNames());
  }
}
