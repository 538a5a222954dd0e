/*
 * Shows one read-only table per design entity, either as a new feature group or inside an existing
 * group with the same tag, and keeps those tables current. getGroups builds a card panel per
 * entity and records it; readValues later swaps a rebuilt grid into each recorded card panel and
 * fills its table with the entity's rows. preShow registers the view for property events on the
 * features of entities whose operation is zone partitioning, reinforcement, materials or
 * preprocessed mesh, and doOnHide removes those registrations. Each event reruns readValues.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.OperationID;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.guimph.views.ModelEntityViewInfo;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.events.IPropertyEventHandler;
import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.events.PROPERTY_EVENT_TYPES;
import com.zentaria.model.internal.events.PropertyEvent;
import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsTable;
import com.zentaria.widgets.CsTextColumn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A view that contains a number of tables, one for each design entity.
 */
public class DesignEntityListView extends ModelEntityViewInfo implements IPropertyEventHandler {
   /**
    * Filled by buildCardPanels and read by readValues, so tables can be filled only after
    * getGroups has run.
    */
   private Map<DesignItem, CsCardPanel> cardPanels;
   private List<DesignItem>           entities;

   public DesignEntityListView(List<DesignItem> entities, String shortName, String menuName, FeatureGroup[] additionalGroups) {
      super(shortName, menuName, additionalGroups);
      this.entities = entities;
      cardPanels = new HashMap<DesignItem, CsCardPanel>();
   }

   @Override
   public void readValues() {
      super.readValues();
      for (DesignItem entity : entities) {
         CsCardPanel cardPanel = cardPanels.get(entity);
         // Entities without a card panel yet are skipped and not even refreshed.
         if (cardPanel == null) {
            continue;
         }
         entity.refresh();
         try {
            cardPanel.beginUpdate();
            // Same id as in buildCardPanels, so removeCard drops the previous grid before its
            // replacement is added under that id.
            String cardId = entity.getTitle() + "_grid_panel"; //$NON-NLS-1$
            cardPanel.removeCard(cardId);
            // Rebuilding the grid after refresh picks up any change in columns, widths, state or
            // height range.
            CsGridPanel gridPanel = createGridPanel(entity);            
            // The name matches the one createGridPanel gives the table, e.g. title "Mesh" gives
            // "Mesh_table".
            CsTable table = gridPanel.getTable(entity.getTitle() + "_table"); //$NON-NLS-1$
            String[][] values = entity.getRows();
            cardPanel.addCard(cardId, gridPanel);
            try {
               table.beginUpdate();
               table.setData(values);
            } finally {
               table.endUpdate();
            }
         } finally {
            cardPanel.endUpdate();
         }
      }
   }

   @Override
   public FeatureGroup[] getGroups() {
      // Collect ordinary groups
      Map<String, FeatureGroup> allGroups = new LinkedHashMap<String, FeatureGroup>();
      // The LinkedHashMap keeps the inherited groups in their order, keyed by tag, and entity
      // groups follow them.
      FeatureGroup[] allPMGroups = super.getGroups();
      for (FeatureGroup pmGroup : allPMGroups) {
         allGroups.put(pmGroup.getTag(), pmGroup);
      }

      buildCardPanels(allGroups);

      return allGroups.values().toArray(new FeatureGroup[allGroups.size()]);
   }

   private void buildCardPanels(Map<String, FeatureGroup> allGroups) {
      for (DesignItem entity : entities) {
         CsGridPanel gridPanel = createGridPanel(entity);
         
         CsCardPanel cardPanel = new CsCardPanel(entity.getTitle() + "_card_panel"); //$NON-NLS-1$
         cardPanel.addCard(entity.getTitle() + "_grid_panel", gridPanel); //$NON-NLS-1$
         
         // An entity whose title equals an existing group tag joins that group; otherwise a group
         // is created with the title as tag and the display name as label. Entities sharing a
         // title end up in one group, and only the last one's card panel is kept for that tag.
         FeatureGroup section = allGroups.get(entity.getTitle());
         if (section == null) {
            String tag = entity.getTitle();
            String name = entity.getDisplayName();
            // The card panel becomes the group content, and the entity's editable flag is passed
            // to the group.
            section = new FeatureGroup(tag, name, cardPanel, true, entity.isEditable());
            allGroups.put(section.getTag(), section);
         } else {
            // Existing group: place the card panel below its content
            section.getContentPanel().add(cardPanel, 1, 0);
         }
         // Keyed by entity, so a later getGroups call replaces the recorded panel.
         cardPanels.put(entity, cardPanel);
      }
   }
   
   private CsGridPanel createGridPanel(DesignItem entity) {
      CsTable table = new CsTable(entity.getTitle() + "_table"); //$NON-NLS-1$

      for (String colName : entity.getColumnNames()) {
         // The column is created against the table and not stored; each gets the entity's width
         // for that name.
         new CsTextColumn(table, colName, entity.getColumnWidth(colName), false);
      }

      table.setState(entity.isVisible(), entity.isEnabled());
      table.setHeightRange(entity.getMinHeight(), entity.getMaxHeight());

      CsGridPanel gridPanel = new CsGridPanel(entity.getTitle() + "_grid_panel", null); //$NON-NLS-1$
      gridPanel.setHorizontalGap(3);
      gridPanel.setVerticalGap(3);
      gridPanel.add(table, 0, 0);
      return gridPanel;
   }

   /**
    * A HashSet, so a feature shared by several entities is registered only once.
    */
   private Set<PropFeature> collectPropFeatures() {
      // Get a set of the PropFeatures that are listened to
      Set<PropFeature> propFeatures = new HashSet<PropFeature>();
      for (DesignItem entity : entities) {
         PropFeature propFeature = entity.getPropFeature();

         OperationID opID = OperationID.fromFeature(propFeature);
         // Entities whose feature maps to no operation are never listened to.
         if (opID == null) {
            continue;
         }

         switch (opID) {
            case ZONE_PARTITIONING:
            case REINFORCEMENT:
            case MATERIALS:
            case PREPROCESSED_MESH:
               propFeatures.add(propFeature);
               break;
            default:
               break;
         }
      }
      return propFeatures;
   }

   @Override
   public void doOnHide() {
      super.doOnHide();
      // Recomputes the same set as preShow, so the removals match the registrations while the
      // entities' features stay unchanged.
      ModelEventManager eventManager = ((MphDesktopWindow) getDesktop()).getModel().getModelEventManager();
      for (PropFeature propFeature : collectPropFeatures()) {
         eventManager.removePropertyClientEventHandler(propFeature, PROPERTY_EVENT_TYPES.ANYPROPERTY, this);
      }
   }

   @Override
   public void preShow() {
      super.preShow();
      // Assumes the desktop is an MphDesktopWindow; any other desktop makes the cast throw.
      ModelEventManager eventManager = ((MphDesktopWindow) getDesktop()).getModel().getModelEventManager();
      for (PropFeature propFeature : collectPropFeatures()) {
         eventManager.addPropertyClientEventHandler(propFeature, PROPERTY_EVENT_TYPES.ANYPROPERTY, this);
      }
   }

   // IPropertyEventHandler
   public void handleEvent(PropertyEvent propertyEvent) {
      // Any property change rebuilds every table, not just the affected one.
      readValues(); // fetch new values and reinform the CsTables
   }

   public boolean disposeOnUndoRedo() {
      return true;
   }

   public boolean triggerDuringUndoRedo() {
      return false;
   }
}
