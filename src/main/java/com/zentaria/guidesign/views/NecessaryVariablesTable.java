/*
 * Table of the variables a feature needs, with columns and rows from the feature's DesignInfo; it
 * passes no operation IDs to PropFeatureTable.
 */
package com.zentaria.guidesign.views;

import com.zentaria.model.internal.PropFeature;

public class NecessaryVariablesTable extends PropFeatureTable {

  public NecessaryVariablesTable(PropFeature item, boolean editable) {
    super(item, editable);
  }

  @Override
  public String getTitle() {
    return "Necessary_variables";
  }

  @Override
  public String[] getColumnNames() {
    return designer.getNecessaryVariableColumns();
  }

  @Override
  protected String[][] buildRows() {
    return designer.getNecessaryVariableRows(true, getColumnNames());
  }
}
