/*
 * Table of the property user inputs a feature needs, with columns and rows from its DesignInfo.
 * The operation filter covers user inputs, input lists and options, property user inputs, property
 * references and variable groups.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;

public class NecessaryPropertyUserInputsTable extends PropFeatureTable {

  public NecessaryPropertyUserInputsTable(PropFeature item, boolean editable) {
    super(item, editable, OperationID.USER_INPUT.getId(),
        OperationID.USER_INPUT_LIST.getId(),
        OperationID.PROPERTY_USER_INPUT.getId(),
        OperationID.PROPERTY_REFERENCE.getId(),
        OperationID.VARIABLE_GROUP.getId(),
        OperationID.USER_INPUT_OPTION.getId());
  }

  @Override
  public String getTitle() {
    return "Necessary_property_user_inputs";
  }

  @Override
  public String[] getColumnNames() {
    return designer.getNecessaryPropertyUserInputColumns();
  }

  @Override
  protected String[][] buildRows() {
    return designer.getNecessaryPropertyUserInputRows(true, getColumnNames());
  }
}
