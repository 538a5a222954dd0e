/*
 * Base for tables tied to one feature: it keeps the feature, an editable flag and the DesignInfo
 * looked up for that feature, which subclasses use for both columns and rows.
 */
package com.zentaria.guidesign.views;

import com.zentaria.applapi.util.design.DesignInfo;
import com.zentaria.design.util.DesignInfoUtil;
import com.zentaria.model.internal.PropFeature;

public abstract class PropFeatureTable extends BaseFeatureTable {
  /**
   * refresh replaces this with a new lookup for the same feature, and between refreshes subclasses
   * keep reading this instance.
   */
  protected DesignInfo designer;
  private PropFeature feature;
  private boolean editable;

  public PropFeatureTable(PropFeature item, boolean editable, String ... operationIds) {
    // The list passed up is item.getFeature(), so getFeatures filters that list.
    super(item.getFeature(), operationIds);
    this.feature = item;
    this.editable = editable;
    this.designer = DesignInfoUtil.getDesignInfo(this.feature);
  }

  @Override
  public void refresh() {
    this.designer = DesignInfoUtil.getDesignInfo(this.feature);
  }

  @Override
  public final String[][] getRows() {
    return buildRows();
  }

  protected abstract String[][] buildRows();

  @Override
  public boolean isEditable() {
    return this.editable;
  }

  @Override
  public PropFeature getPropFeature() {
    return this.feature;
  }
}
