/*
 * Table of variable declarations for one feature, with columns and rows from its DesignInfo. The
 * operation filter adds user inputs, input lists, variable groups and input options to the
 * declarations.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;

public class VariableDeclarationsTable extends PropFeatureTable {


  public VariableDeclarationsTable(PropFeature item, boolean editable) {
    super(item, editable,
          OperationID.VARIABLE_DECLARATION.getId(),
          OperationID.USER_INPUT.getId(),
          OperationID.USER_INPUT_LIST.getId(),
          OperationID.VARIABLE_GROUP.getId(),
          OperationID.USER_INPUT_OPTION.getId());
  }

  @Override
  public String getTitle() {
    return "Variable_declarations";
  }

  @Override
  public String[] getColumnNames() {
    return designer.getVariableDeclarationColumns();
  }

  @Override
  protected String[][] buildRows() {
    return designer.getVariableDeclarationRows(true, getColumnNames());
  }

}
