/*
 * Registers the design actions with an action manager, adds the builder-area entry to the view
 * menu, and turns migration action infos into runnable actions. addMainActions builds one
 * DesignOperationAction for each OperationID flagged as a main action, pairing a DESIGN operation
 * with the gui operation made from the same id, then adds a fixed set of standalone actions.
 */
package com.zentaria.guidesign.actions;

import com.zentaria.design.util.OperationID;
import com.zentaria.gui.AbstractActionContributor;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.operations.IGuiOperation;
import com.zentaria.model.operations.IOperation;
import com.zentaria.model.operations.OperationManager;
import com.zentaria.model.operations.OperationType;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

/**
 * Contributes the design actions and menu items.
 */
public class DesignActionContributor extends AbstractActionContributor {

	/**
	 * Construct the contributor.
	 */
	public DesignActionContributor() {
		super();
	}

	/**
	 * Registers nothing; the design actions are added in addMainActions.
	 */
	public void addActions(CsActionManager actionManager) {
	}

	public void addMainActions(CsActionManager actionManager) {
		// insert actions for the main OperationIDs
		for (OperationID operationId : OperationID.values()) {
			if (operationId.isMainAction()) {
				// The operation and its gui counterpart share the id, so each action pairs model
				// logic with its matching gui data.
				IOperation operation = OperationManager.create(OperationType.DESIGN, operationId.getId());
				IGuiOperation gui = GuiOperationManager.createFeatureData(OperationType.DESIGN, operationId.getId());
				actionManager.addAction( new DesignOperationAction(operation, gui));
			}
		}

		actionManager.addAction(new DesignMigrationActions.ImportDesignAction());
		actionManager.addAction(new DesignMigrationActions.FunctionPlotDesignAction());

		actionManager.addAction(new DesignPreviewAction());

		actionManager.addAction(new BuilderAreaAction()); // builder area

		actionManager.addAction(new EquationDisplayAction()); // create equation display
	}

	public void addMenuItems(CsMenuManager menu) {
		menu.addSeparator("view");
		// The "builder_area" tag matches the one BuilderAreaAction registers, linking this entry
		// to that action.
		menu.addAction("builder_area", "view@browser_views");
	}

	public CsAction getAction(CsActionInfo actionInfo) {
		// Only MIGRATION infos are handled and any other type yields null; the cast below relies
		// on MIGRATION infos being MigrationActionInfo, whose constructor sets that type.
		if (!CsActionInfo.Type.MIGRATION.equals(actionInfo.getType()))
			return null;

		return new MigrationAction((MigrationActionInfo)actionInfo);		
	}

}
