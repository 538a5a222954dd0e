// Stand-in for the Zentaria host: an action of an operation, tagged with a prefix and the operation's id, with
// the icon of its GUI operation.
package com.zentaria.guimph.actions;

import com.zentaria.model.edit.operations.IGuiOperation;
import com.zentaria.model.operations.IOperation;
import com.zentaria.widgets.CsIcon;

public abstract class OperationAction extends ModelAction {

    public OperationAction(String tagPrefix, IOperation op, IGuiOperation guiOp) {
        this(tagPrefix, op, guiOp, "#" + op.getID());
    }

    protected OperationAction(String tagPrefix, IOperation op, IGuiOperation guiOp, String label) {
        super(tagPrefix + op.getID(), label, guiOp == null || guiOp.getIcon() == null ? null : new CsIcon(guiOp.getIcon()));
    }

    public boolean isUndoable() {
        return false;
    }
}
