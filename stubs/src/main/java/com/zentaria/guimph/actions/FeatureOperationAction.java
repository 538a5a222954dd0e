// Stand-in for the Zentaria host: an operation action on a feature, with its own label.
package com.zentaria.guimph.actions;

import com.zentaria.model.edit.operations.IGuiOperation;
import com.zentaria.model.operations.IOperation;

public abstract class FeatureOperationAction extends OperationAction {

    public FeatureOperationAction(String tagPrefix, IOperation op, IGuiOperation guiOp, String label) {
        super(tagPrefix, op, guiOp, label);
    }
}
