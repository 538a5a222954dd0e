/*
 * Lists the domain, boundary, edge and point features of a feature list that are marked as
 * default, one row per feature with its plain-text name, domain level and domain type.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;

import java.util.ArrayList;
import java.util.List;

public class DefaultFeaturesTable extends BaseFeatureTable {

  public DefaultFeaturesTable(PropFeatureList featureList) {
    super(featureList, OperationID.DOMAIN_FEATURE.getId(), OperationID.BOUNDARY_FEATURE.getId(), OperationID.EDGE_FEATURE.getId(), OperationID.POINT_FEATURE.getId());
  }

  @Override
  public String getTitle() {
    return "Default_features";
  }

  @Override
  public String[] getColumnNames() {
    return new String[] {"Name", "Domain_level", "Domain_type"};
  }

  @Override
  public String[][] getRows() {
    List<PropFeature> features = getFeatures();
    List<String[]> rows = new ArrayList<String[]>();
    for (PropFeature feature : features) {
      // A feature is skipped if it lacks the IS_DEFAULT property, checked before its boolean is
      // read, or if the flag is false; for example, three matching features of which only one has
      // IS_DEFAULT true give one row.
      if(!feature.hasProperty(PropertyID.IS_DEFAULT.getId()) || !feature.getBoolean(PropertyID.IS_DEFAULT.getId())){
        continue;
      }
      String name = feature.getStyledDisplayString().getPlainText();
      String domainLevel = feature.getString(PropertyID.DOMAIN_LEVEL.getId());
      String domainType = feature.getString(PropertyID.DOMAIN_TYPE.getId());
      rows.add(new String[] {name, domainLevel, domainType });
    }
    // The array length equals the number of kept rows, not the number of filtered features.
    return rows.toArray(new String[rows.size()][]);
  }
}
