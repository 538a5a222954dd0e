/*
 * Base for design tables that show a filtered slice of a feature list: getFeatures walks the list
 * and keeps each feature whose operation ID is among the IDs given to the constructor, and
 * subclasses turn that slice into rows. It also supplies fixed defaults for the DesignItem sizing,
 * visibility and editing queries, which subclasses may override, and getDisplayName returns the
 * subclass's getTitle.
 */
package com.zentaria.guidesign.views;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.util.methods.ArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseFeatureTable implements DesignItem {
  private PropFeatureList featureList;
  private String[] operationIds;

  public BaseFeatureTable(PropFeatureList featureList, String... operationIds) {
    this.featureList = featureList;
    this.operationIds = operationIds;
  }

  /**
   * Filters again on every call, so later changes to the feature list show up, and matches keep
   * the list's iteration order.
   */
  public final List<PropFeature> getFeatures(){
    List<PropFeature> ret = new ArrayList<PropFeature>();
    for (Iterator<?> iterator = featureList.iterator(); iterator.hasNext();) {
      PropFeature feature = (PropFeature) iterator.next();
      if (ArrayUtil.contains(operationIds, feature.getOperationID())) {
        ret.add(feature);
      }
    }
    return ret;
  }

  @Override
  public String getDisplayName() {
    return getTitle();
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public int getMaxHeight() {
    return 150;
  }

  @Override
  public int getMinHeight() {
    return 50;
  }

  @Override
  public int getColumnWidth(String columnName) {
    return 30;
  }

  @Override
  public boolean isEditable() {
    return true;
  }

  @Override
  public void refresh() {
  }

  @Override
  public PropFeature getPropFeature() {
    return null;
  }

  public abstract String getTitle();
}
