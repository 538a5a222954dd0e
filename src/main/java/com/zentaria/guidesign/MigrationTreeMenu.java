package com.zentaria.guidesign;

import com.zentaria.design.operations.MigrationOperation;
import com.zentaria.design.util.MigrationUtil;
import com.zentaria.design.util.OperationID;
import com.zentaria.guidesign.actions.MigrationActionInfo;
import com.zentaria.model.design.DesignMigrationEntity;
import com.zentaria.model.design.DesignMigrationFeatureList;
import com.zentaria.model.design.DesignMigrationMakerList;
import com.zentaria.model.design.DesignMigrationPropertyList;
import com.zentaria.model.design.DesignMigrationVersion;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.model.operations.OperationManager;
import com.zentaria.model.operations.OperationType;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.menus.CsMenuManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Gui operation for the design and design migration tree nodes.
 */
public class MigrationTreeMenu extends DesignGuiOperation {

	/** this menu's operation type */
	private OperationType operationType;

	/**
	 * Constructor
	 */
	public MigrationTreeMenu(OperationType operationType) {
		// The base gets no feature data; everything this menu shows depends only on the operation
		// type passed here.
		super(null);
		this.operationType = operationType;
	}

	/* (non-Javadoc)
	 * @see com.zentaria.guidesign.DesignGuiOperation#getIcon()
	 */
	@Override
	public String getIcon() {
		// Types without an icon of their own, such as DESIGNINTERFACE, fall through to null.
		switch (operationType) {
		case DESIGNAREA:
		case DESIGNIMPORT:
			return "modlibfolder.png";
		case DESIGNMIGRATIONFEATURE:
		case DESIGNFEATURE:
			return "builder_feature.png";
		case DESIGNMIGRATIONMAKER:
		case DESIGNMAKER:
			return "builder_components.png";
		case DESIGNMATERIAL:
			return "material_library.png";
		case DESIGNMIGRATION:
			return "window_progress.png";
		case DESIGNMIGRATIONPROPERTY:
		case DESIGNPROPERTY:
			return "builder_property.png";
		default:
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.zentaria.guidesign.DesignGuiOperation#createContextMenu(com.zentaria.model.edit.util.ContextInfo)
	 */
	@Override
	public CsMenuManager createContextMenu(ContextInfo contextInfo) {

		// Every action below is placed in the "tree" submenu, so it must be registered before any
		// addAction call names it.
		CsMenuManager menu = new CsMenuManager();
		menu.addMenu("tree", "Tree", null);

		// special build depending on exact type
		switch (operationType) {
		// Static entries use the "design_" prefix plus the operation id, which has to match the
		// tag the action was registered under.
		case DESIGNAREA:
			menu.addAction("design_"+OperationID.ADD_AREA.getId(), "tree");
			break;
		case DESIGNINTERFACE:
			menu.addAction("design_"+OperationID.ADD_INTERFACE.getId(), "tree");
			menu.addAction("design_"+OperationID.REMOVE_INTERFACE.getId(), "tree");
			break;
		case DESIGNIMPORT:
			menu.addAction("design_"+OperationID.UPDATE_IMPORT.getId(), "tree");
			break;
		case DESIGNMATERIAL:
			menu.addAction("design_"+OperationID.UPDATE_MATERIAL.getId(), "tree");
			break;
		case DESIGNMIGRATION:
			menu.addAction("design_"+OperationID.LOCK_MIGRATION.getId(), "tree");
			break;

		case DESIGNFEATURE:
			menu.addAction("design_"+OperationID.ADD_FEATURE.getId(), "tree");
			menu.addAction("design_"+OperationID.REMOVE_FEATURE.getId(), "tree");
			menu.addAction("design_"+OperationID.UPDATE_FEATURE.getId(), "tree");
			break;
		case DESIGNMAKER:
			menu.addAction("design_"+OperationID.ADD_MAKER.getId(), "tree");
			menu.addAction("design_"+OperationID.REMOVE_MAKER.getId(), "tree");
			break;
		case DESIGNPROPERTY:
			menu.addAction("design_"+OperationID.REMOVE_PROPERTY.getId(), "tree");
			break;
		case DESIGNMIGRATIONFEATURE:
		{
			// find the possible migrations in the saved model
			DesignMigrationVersion version = (DesignMigrationVersion)((DesignMigrationFeatureList)contextInfo.getContext()).eContainer();

			// Features that already have a migration entity are skipped, so each saved feature can
			// be migrated at most once.
			List<PropFeature> originalMigratedFeatures = toOriginals(version.physicsFeature());
			
			PropFeatureList migratableFeatures = version.getSavedModel().physicsFeature();
			for (PropFeature pf : migratableFeatures) {
				// This check relies on equality between the saved model's features and the
				// originals held by the migration entities.
				if (originalMigratedFeatures.contains(pf))
					continue; 

				// add each migration as an item in the menu
				menu.addAction( 
						createAction(
								MigrationUtil.getMigrationID(OperationID.fromFeature(pf)),
								pf
								), 
								"tree");
			}
			break;
		}
		// Makers are filtered twice: first by whether they are already migrated, then by whether
		// ADD_MAKER applies to them.
		case DESIGNMIGRATIONMAKER:
		{
			// find the possible migrations in the saved model
			DesignMigrationVersion version = (DesignMigrationVersion)((DesignMigrationMakerList)contextInfo.getContext()).eContainer();

			List<PropFeature> originalMigratedMakers = toOriginals(version.physicsMaker());
			
			PropFeatureList migratableMakers = version.getSavedModel().physicsMaker();
			for (PropFeature pf : migratableMakers) {
				if (originalMigratedMakers.contains(pf))
					continue;

				// Saved makers that ADD_MAKER does not accept get no menu entry.
				if (OperationID.ADD_MAKER.isApplicable(pf)) {
					// add each migration as an item in the menu
					menu.addAction( 
							createAction(
									MigrationUtil.getMigrationID(OperationID.fromFeature(pf)),
									pf
									), 
									"tree");
				}
			}
			break;
		}
		// An empty saved property list, or one that is fully migrated, leaves the "tree" submenu
		// with no migration items.
		case DESIGNMIGRATIONPROPERTY:
		{
			// find the possible migrations in the saved model
			DesignMigrationVersion version = (DesignMigrationVersion)((DesignMigrationPropertyList)contextInfo.getContext()).eContainer();

			List<PropFeature> originalMigratedProperties = toOriginals(version.physicsProperty());
			
			PropFeatureList migratableProperties = version.getSavedModel().physicsProperty();
			for (PropFeature pf : migratableProperties) {

				if (originalMigratedProperties.contains(pf))
					continue;

				// add each migration as an item in the menu
				menu.addAction( 
						createAction(
								MigrationUtil.getMigrationID(OperationID.fromFeature(pf)),
								pf
								), 
								"tree");
			}
			break;
		}
		}
		
		// Types that match no case return a menu with only the empty "tree" submenu.
		return menu;
	}

	/**
	 * Collects the originals of the migration entities in the given list.
	 *
	 * @param migrationList	the list to look through
	 * @return the original features
	 */
	private List<PropFeature> toOriginals(PropFeatureList migrationList) {
		// Entries that are not migration entities are ignored, so a list with none of them gives
		// an empty result and nothing is filtered out.
		List<PropFeature> originalMigratedFeatures = new ArrayList<PropFeature>();
		
		for (PropFeature feature : migrationList) {
			if (feature instanceof DesignMigrationEntity) {
				DesignMigrationEntity dme = (DesignMigrationEntity)feature;
				originalMigratedFeatures.add(dme.getOriginal());
			}
		}
		return originalMigratedFeatures;
	}

	/**
	 * Helper to create the migration action info for a feature.
	 * 
	 * @param id		the migration operation
	 * @param feature	the feature to migrate
	 * @return the action info
	 */
	private CsActionInfo createAction(OperationID id, PropFeature feature) {
		// A fresh operation and GUI operation are created for each menu item, so the items never
		// share instances.
		MigrationOperation operation = 
			(MigrationOperation)OperationManager.create(OperationType.DESIGNMIGRATION, id.getId());

		// This uses the same type and id as the operation above, so the two halves of one
		// migration stay paired.
		DesignGuiOperation guiOperation = 
			(DesignGuiOperation)GuiOperationManager.createFeatureData(OperationType.DESIGNMIGRATION, id.getId());

		return new MigrationActionInfo(feature, operation, guiOperation);
	}

}
