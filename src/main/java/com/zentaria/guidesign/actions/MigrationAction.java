/*
 * Runs a migration chosen from the tree by creating a migration entity in the target's migration
 * list. Tag prefix, operations and the "#"-prefixed description come from a MigrationActionInfo;
 * the action is recordable, undone at model level and not cached.
 */
package com.zentaria.guidesign.actions;

import com.zentaria.guimph.actions.FeatureOperationAction;
import com.zentaria.model.design.DesignMigrationList;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.util.classes.UndoType;

/**
 * Migrating from one design to another.
 */
public class MigrationAction extends FeatureOperationAction {

	private final MigrationActionInfo info;

	/**
	 * Constructor.
	 */
	public MigrationAction(MigrationActionInfo info) {
		super(info.getTagPrefix(), info.getOperation(), info.getGuiOperation(),
				"#"+info.getDescr());
		this.info = info;
	}	

	/**
	 * Create the feature that does the actual migration.
	 */
	protected void doAction() {
		Object entity = getTarget();
		// The target is either the migration list itself or a feature whose getFeature() is cast
		// to that list.
		DesignMigrationList container = (DesignMigrationList)(entity instanceof PropFeatureList ? 
				entity : ((PropFeature)entity).getFeature());

		// The new entity reuses the source entity's tag and records the migration operation's id.
		container.create(info.getEntity().tag(), info.getOperation().getID(), info.getEntity());
	}

	public boolean isRecordable() {
		return true;
	}

	protected UndoType undoType() {
		return UndoType.MODEL;
	}

	public boolean cacheAction() {
		return false;
	}
}
