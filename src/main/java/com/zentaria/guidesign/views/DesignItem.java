/*
 * Contract for one table in the design view: title and display name, columns and widths, rows as
 * string arrays, size bounds, state flags, a refresh hook and its feature, if any.
 */
package com.zentaria.guidesign.views;

import com.zentaria.model.internal.PropFeature;

public interface DesignItem {
  public abstract boolean isVisible();

  public abstract boolean isEnabled();

  public abstract int getMinHeight();

  public abstract int getMaxHeight();

  public abstract String getDisplayName();

  public abstract String getTitle();

  public abstract String[][] getRows();

  public abstract String[] getColumnNames();

  public abstract int getColumnWidth(String columnName);

  public abstract boolean isEditable();

  public abstract void refresh();
  
  public PropFeature getPropFeature();
}
