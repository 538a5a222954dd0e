/*
 * Design navigator context that also carries the list of design items, which
 * DesignViewInfoProvider reads to build the entity list view.
 */
package com.zentaria.guidesign.views;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.model.design.provider.DesignItemProviderAdapterFactory;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.ModelEntity;

import java.util.List;

public class DesignContextInfo extends ContextInfo {
    private List<DesignItem> items;

    public DesignContextInfo(ModelEntity entity, DesktopWindow desktopWindow, List<DesignItem> items) {
      super(entity, Type.DESIGNNAVIGATOR, desktopWindow, new DesignItemProviderAdapterFactory());
      // The list is stored as given and getItems returns that same list.
      this.items = items;
    }

    public List<DesignItem> getItems() {
      return items;
    }
  }
