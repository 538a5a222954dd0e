package com.zentaria.guidesign.actions;

import com.zentaria.design.operations.InterpolationOperation;
import com.zentaria.guimph.actions.FunctionPlotAction;
import com.zentaria.guimph.actions.InterpolationImportAction;
import com.zentaria.model.internal.FunctionFeature;
import com.zentaria.model.internal.FunctionFeatureList;
import com.zentaria.model.internal.PropFeature;

/**
 * Actions on design features.
 */
public abstract class DesignMigrationActions {

	///////////////////////////////////
	// A set of static classes follow.

	/**
	 * Importing of the design data.
	 */
	public static class ImportDesignAction extends InterpolationImportAction {

		protected ImportDesignAction() {
			super("interp_import_design", "#interp_import_design");
		}

		protected void doAction() {
			// The target has to be a PropFeature whose operation is an InterpolationOperation, or
			// the casts throw.
			PropFeature feature = (PropFeature)getTarget();
			InterpolationOperation operation = (InterpolationOperation)feature.getOperation();
			operation.getImporter(feature).importData(feature);
		}
	}

	/**
	 * Plots the function of a design feature.
	 */
	public static class FunctionPlotDesignAction extends FunctionPlotAction  {

		private FunctionFeature pendingFunction;

		protected FunctionPlotDesignAction() {
			super("function_plot_design");
		}

		/**
		 * While a plot is running, the temporary function replaces the selected feature as the
		 * target, so the base plot action works on it.
		 */
		@Override
		public Object getTarget() {
			if (pendingFunction != null)
				return pendingFunction;
			return super.getTarget();
		}

		/*
		 * Sneak a temporary function feature into the model for the plot and remove it afterwards.
		 */
		@Override
		protected void doAction() {
			// A non-null pending function at this point means a plot is already in progress, so
			// this call is not re-entered.
			try {
				if (pendingFunction != null)
					throw new RuntimeException("Internal design error.");

				// create a temporary function feature in the model
				PropFeature originator = (PropFeature)getTarget();	// use the original context

				InterpolationOperation handler = (InterpolationOperation)originator.getOperation();

				pendingFunction = handler.createFunction(originator.getModel().func(), originator);

				super.doAction();

			}
			finally {
				// If the function was never created, there is nothing to remove and the first
				// exception surfaces as itself.
				if (pendingFunction != null) {
					FunctionFeatureList pendingFunctions = (FunctionFeatureList)pendingFunction.eContainer();

					// erase 
					String tag = pendingFunction.tag();
					// The field is cleared before removal, so getTarget no longer returns the function
					// while it is being removed.
					pendingFunction = null;

					pendingFunctions.remove(tag);
				}
			}

		}
	}
}
