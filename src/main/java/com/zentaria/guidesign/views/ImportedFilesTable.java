/*
 * Lists the import features of a feature list, one row per feature with its name and the value of
 * its file name property.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;

import java.util.List;

public class ImportedFilesTable extends BaseFeatureTable {

  public ImportedFilesTable(PropFeatureList featureList) {
    super(featureList, OperationID.IMPORT.getId());
  }

  @Override
  public String getTitle() {
    return "Imported_files";
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{"Name", "Imported_files"};
  }

  @Override
  public String[][] getRows() {
    List<PropFeature> featureList = this.getFeatures();
    // Each placeholder inner array is replaced in the loop by a two-element row, so every row
    // fills both columns.
    String[][] data = new String[featureList.size()][1];
    int i = 0;
    for (PropFeature item : featureList) {
      String fileName = item.getString(PropertyID.FILE_NAME.getId());
      data[i++] = new String[]{item.name(), fileName };
    }
    return data;
  }

  @Override
  public int getColumnWidth(String columnName) {
    if (columnName.equals("Name")) {
      return 15;
    }
    return 45;
  }
}
