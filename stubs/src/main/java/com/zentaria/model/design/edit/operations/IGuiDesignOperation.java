// Stand-in for the Zentaria host: the GUI side of a design operation.
package com.zentaria.model.design.edit.operations;

import com.zentaria.model.edit.operations.IGuiOperation;

public interface IGuiDesignOperation extends IGuiOperation {
}
