package com.zentaria.guidesign.actions;

import com.zentaria.guimph.ViewUtil;
import com.zentaria.guimph.actions.ToggleViewAction;
import com.zentaria.guimph.views.BuilderAreaView;
import com.zentaria.model.util.BuilderUtil;
import com.zentaria.util.classes.UndoType;

/**
 * Toggles the builder area view.
 */
public class BuilderAreaAction extends ToggleViewAction {

	public BuilderAreaAction() {
		super("builder_area", "Physics_interface_builder_area", BuilderAreaView.WINDOWICON);
	}
	
	protected void doAction() {
		ViewUtil.toggleView("builder_area", getDesktop());	// toggle
	}

	public UndoType getUndoType() {
		return UndoType.NONE;
	}

	/**
	 * The action is shown only when the builder is in use.
	 */
	public boolean isVisible() {
		return BuilderUtil.useBuilder();
	}

	public void updateSavedState() {
		// doAction() simply toggles if the view is open or not, so there is no state to save
	}
}
