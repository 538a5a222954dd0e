/*
 * Table of dependent variable definitions for one feature, with columns and rows from the
 * DesignInfo held by PropFeatureTable and an operation filter of dependent variables and variable
 * groups.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;

public class DependentVariableDefinitionsTable extends PropFeatureTable {

  public DependentVariableDefinitionsTable(PropFeature item, boolean editable) {
    super(item, editable,
          OperationID.DEPENDENT_VARIABLE.getId(),
          OperationID.VARIABLE_GROUP.getId());
  }

  @Override
  public String getTitle() {
    return "Dependent_variable_definitions";
  }

  @Override
  public String[] getColumnNames() {
    return designer.getDependentVariableDefinitionColumns();
  }

  @Override
  protected String[][] buildRows() {
    // Passes the current column names so the rows are built for the same header.
    return designer.getDependentVariableDefinitionRows(true, getColumnNames());
  }

}
