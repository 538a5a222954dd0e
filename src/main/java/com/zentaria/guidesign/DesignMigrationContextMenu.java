/*
 * Builds the tree context menu for design migration nodes, adding one migration action for each
 * candidate feature that has no migrated counterpart yet. createContextMenu starts from the
 * inherited menu and then, depending on the operation ID given at construction, walks either the
 * saved model's physics interfaces or the original entity's child features. collectOriginals finds
 * which originals already have a DesignMigrationEntity child so they are skipped, and
 * createActionInfo pairs a migration operation with its GUI operation for each offered action.
 */
package com.zentaria.guidesign;

import com.zentaria.design.operations.DesignMigrationOperation;
import com.zentaria.design.util.MigrationOperations;
import com.zentaria.design.util.OperationID;
import com.zentaria.guidesign.actions.MigrationActionInfo;
import com.zentaria.model.design.DesignMigrationEntity;
import com.zentaria.model.design.DesignMigrationVersion;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.operations.OperationManager;
import com.zentaria.model.operations.OperationType;
import com.zentaria.util.methods.ArrayMethods;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DesignMigrationContextMenu extends DesignGuiOperation {
   /**
    * Chooses which branch of createContextMenu runs; its type name is also passed to the
    * superclass.
    */
   private final OperationID operationId;

   public DesignMigrationContextMenu(OperationID operationId) {
      super(operationId.getTypeName());
      this.operationId = operationId;
   }

   @Override
   protected String[] getSubOperationNames(PropFeature feature) {
      return ArrayMethods.filter(feature.getOperation().getAllowedSubOperations(), new String[]{OperationID.MIGRATE_PHYSICS.getTag(), OperationID.MIGRATE_MESH.getTag(), OperationID.MIGRATE_GEOMETRY.getTag(), OperationID.MIGRATE_PARAMETERS.getTag(), OperationID.MIGRATE_MATERIAL.getTag(), OperationID.MIGRATE_MULTIPHYSICS.getTag(), OperationID.MIGRATE_STUDY.getTag(), OperationID.MIGRATE_DEFINITIONS.getTag(), OperationID.MIGRATE_COMPONENT_COUPLING.getTag(), OperationID.MIGRATE_SELECTION.getTag(), OperationID.MIGRATE_RESULTS.getTag(), OperationID.MIGRATE_FUNCTION.getTag(), OperationID.MIGRATE_VARIABLES.getTag()});
   }

   @Override
   public CsMenuManager createContextMenu(ContextInfo info) {
      // Inherited entries come first; migration actions are appended after them.
      CsMenuManager manager = super.createContextMenu(info);
      Iterator iterator;
      PropFeature feature;
      List originals;
      boolean firstAction;
      switch(this.operationId) {
      case MIGRATION_VERSION:
         DesignMigrationVersion version = (DesignMigrationVersion)info.getContext();
         // Originals already migrated under this version; the contains checks below compare
         // against this list.
         originals = this.collectOriginals(version);
         iterator = version.getSavedModel().physicsInterface().iterator();

         // Offer a migration action for every physics interface not migrated yet
         while(iterator.hasNext()) {
            feature = (PropFeature)iterator.next();
            // Interfaces in originals are skipped, so the same interface is not offered for
            // migration twice.
            if (!originals.contains(feature)) {
               manager.addAction(this.createActionInfo(MigrationOperations.forOperation(OperationID.fromFeature(feature)), feature), "tree");
            }
         }
         return manager;
      case MIGRATE_GEOMETRY:
      case MIGRATE_MATERIAL:
      case MIGRATE_PHYSICS:
      case MIGRATE_MULTIPHYSICS:
      case MIGRATE_COMPONENT_COUPLING:
      case MIGRATE_DEFINITIONS:
      case MIGRATE_SELECTION:
      case MIGRATE_FUNCTION:
         // For these IDs the context must be a DesignMigrationEntity, or the cast throws
         // ClassCastException.
         DesignMigrationEntity entity = (DesignMigrationEntity)info.getContext();
         originals = this.collectOriginals(entity);
         firstAction = true;
         // Walks the children of the original feature, not of the migration entity itself.
         iterator = entity.getOriginal().getFeature().iterator();

         // Only migratable child features that are not migrated yet, preceded by one separator
         features:
         while(true) {
            do {
               do {
                  if (!iterator.hasNext()) {
                     break features;
                  }

                  // The inner loop skips children that are not domain, boundary, edge, point, pair
                  // or constraint features, and the outer loop skips ones already in originals;
                  // with children [domain A already migrated, boundary B], A is skipped and B gets
                  // the separator and then an action.
                  feature = (PropFeature)iterator.next();
               } while(!OperationID.isType(feature, OperationID.DOMAIN_FEATURE) && !OperationID.isType(feature, OperationID.BOUNDARY_FEATURE) && !OperationID.isType(feature, OperationID.EDGE_FEATURE) && !OperationID.isType(feature, OperationID.POINT_FEATURE) && !OperationID.isAnyType(feature, new OperationID[]{OperationID.PAIR_FEATURE, OperationID.CONSTRAINT_FEATURE}));
            } while(originals.contains(feature));

            // The separator is added only before the first action, so an entity with no candidates
            // gets no separator.
            if (firstAction) {
               manager.addSeparator("tree");
               firstAction = false;
            }

            manager.addAction(this.createActionInfo(MigrationOperations.forOperation(OperationID.fromFeature(feature)), feature), "tree");
         }
      // After the labeled break, control falls through to here and returns the menu.
      default:
         return manager;
      }
   }

   /**
    * Looks only at direct children; children that are not DesignMigrationEntity are ignored, and
    * the list is empty when there are none.
    */
   private List<PropFeature> collectOriginals(PropFeature feature) {
      ArrayList originals = new ArrayList();
      Iterator iterator = feature.getFeature().iterator();

      while(iterator.hasNext()) {
         PropFeature child = (PropFeature)iterator.next();
         if (child instanceof DesignMigrationEntity) {
            DesignMigrationEntity entity = (DesignMigrationEntity)child;
            originals.add(entity.getOriginal());
         }
      }

      return originals;
   }

   private CsActionInfo createActionInfo(OperationID operationId, PropFeature feature) {
      // Both objects are created from the same tag under the DESIGNMIGRATION type, and the casts
      // require the managers to return these classes.
      DesignMigrationOperation operation = (DesignMigrationOperation)OperationManager.create(OperationType.DESIGNMIGRATION, operationId.getTag());
      DesignGuiOperation guiOperation = (DesignGuiOperation)GuiOperationManager.createFeatureData(OperationType.DESIGNMIGRATION, operationId.getTag());
      return new MigrationActionInfo(feature, operation, guiOperation);
   }
}
