package com.zentaria.guidesign.actions;

import com.zentaria.design.util.PropertyID;
import com.zentaria.guidesign.views.EquationInputView;
import com.zentaria.guimph.actions.ModelAction;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsIcon;

/**
 * Action that creates a view that displays the equation for the selected feature.
 */
public class EquationDisplayAction extends ModelAction {

	/**
	 * Constructor.
	 */
	public EquationDisplayAction() {
		super("equationDisplay", "Expression_converter", new CsIcon("builder_equation_display_add.png"));
	}

	protected void doAction() { 
		// Reuses the open equation view if there is one, so that repeated calls do not stack new
		// views.
		EquationInputView view = (EquationInputView)getDesktop().getViewManager().findView(EquationInputView.ID);
		if (view == null)
			view = new EquationInputView();

		// Find the property we are looking for
		PropFeature feature = (PropFeature)getTarget(); // the context ...
		// The target's operation has to define the EQUATION_INPUT property.
		view.setEquationInputProperty(feature.getOperation().getPropSet().getProperty(PropertyID.EQUATION_INPUT.getId()));
		
		// activate the view
		getDesktop().getViewManager().activateView(view);
	}

	/**
	 * Only a view is opened, so nothing is recorded and no undo step is made.
	 */
	public boolean isRecordable() {
		return false;
	}

	protected UndoType undoType() {
		return UndoType.NONE;
	}

}
