/*
 * Read-only table of the user inputs, input lists and input options in a feature list, one row per
 * feature with its input name, levels, size and description.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;

import java.util.List;

public class UserInputsTable extends BaseFeatureTable {

  public UserInputsTable(PropFeatureList featureList) {
    super(featureList, OperationID.USER_INPUT.getId(),
        OperationID.USER_INPUT_LIST.getId(),
        OperationID.USER_INPUT_OPTION.getId());
  }

  @Override
  public String getTitle() {
    return "User_inputs";
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{"User_input", "Levels","Size", "Description"};
  }

  @Override
  public String[][] getRows() {
    List<PropFeature> featureList = this.getFeatures();
    // Inner arrays are assigned in the loop, one per feature, in getFeatures order.
    String[][] data = new String[featureList.size()][];
    int i = 0;
    for (PropFeature item : featureList) {
      String inputName;
      String size;
      inputName = item.getString(PropertyID.INPUT_NAME.getId());
      // Levels are "single" when the property is absent. The size column depends on levels,
      // compared case-insensitively: "single" shows SIZE, "double" shows FIRST_SIZE and
      // SECOND_SIZE joined by a comma and a space, so 3 and 4 give "3, 4", and any other value
      // leaves it empty.
      String levels = "single";
      if (item.hasProperty(PropertyID.LEVELS.getId())) {
        levels = item.getString(PropertyID.LEVELS.getId());
      }
      size = "";
      if (levels.equalsIgnoreCase("single")) {
        size = item.getString(PropertyID.SIZE.getId());
      } else if (levels.equalsIgnoreCase("double")){
        size = item.getString(PropertyID.FIRST_SIZE.getId()) + ", " + item.getString(PropertyID.SECOND_SIZE.getId());
      }
      String description = item.getString(PropertyID.DESCRIPTION.getId());
      String[] row = new String[]{ inputName, levels, size, description };
      data[i++] = row;
    }
    return data;
  }

  @Override
  public int getColumnWidth(String columnName) {
    if (columnName.equals("Parameter")) {
      return 50;
    }
    return super.getColumnWidth(columnName);
  }

  @Override
  public boolean isEditable() {
    return false;
  }
}
