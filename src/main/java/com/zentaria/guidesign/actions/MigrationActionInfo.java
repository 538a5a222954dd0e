package com.zentaria.guidesign.actions;

import com.zentaria.design.operations.MigrationOperation;
import com.zentaria.guidesign.DesignGuiOperation;
import com.zentaria.model.internal.ModelEntity;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.widgets.actions.CsActionInfo;

/**
 * Describes the migration of an entity by an operation.
 */
public class MigrationActionInfo extends CsActionInfo {

	private final PropFeature entity;

	private final MigrationOperation operation;

	/** Gui operation. */
	private final DesignGuiOperation guiOperation;

	
	/**
	 * Constructor.
	 */
	public MigrationActionInfo(PropFeature entity, MigrationOperation operation, DesignGuiOperation guiOperation) {
		// The tag is buildTag followed by the operation id again. For example, id "mig" on entity
		// "f1" gives "migration_mig_f1mig".
		super(buildOperationTag(operation.getID(), entity, operation), CsActionInfo.Type.MIGRATION);
		this.entity = entity;
		this.operation = operation;

		this.guiOperation = guiOperation;
	}

	public String getDescr() {
		return entity.getDisplayString();
	}

	public PropFeature getEntity() {
		return entity;
	}

	public MigrationOperation getOperation() {
		return operation;
	}

	/** Returns the gui operation. */
	public DesignGuiOperation getGuiOperation() {
		return guiOperation;
	}

	/**
	 * Construct the tag prefix for the action the information describes.
	 * 
	 * @return the tag prefix
	 */
	public String getTagPrefix() {
		// Unlike the tag passed to super, this prefix leaves off the trailing operation id, so
		// "mig" on "f1" gives "migration_mig_f1".
		return buildTag(operation.getID(), entity);
	}

	/** Combine entity to get tag fragment. */
	private static String buildTag(String operation, ModelEntity entity) {
		return "migration_"+operation+"_"+entity.tag();
	}	
	
	/**
	 * Combine the entity, operation name, and operation reference to get tag describing the action.
	 * @param operation		the operation identifier
	 * @param entity		the entity acted upon or context giving rise to the action
	 * @param theOperation	the operation instance whose identifier is appended
	 * @return the tag
	 */
	private static String buildOperationTag(String operation, ModelEntity entity, MigrationOperation theOperation) {
		return buildTag(operation, entity)+theOperation.getID();
	}
}
