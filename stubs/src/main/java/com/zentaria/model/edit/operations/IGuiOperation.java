// Stand-in for the Zentaria host: the GUI side of an operation.
package com.zentaria.model.edit.operations;

public interface IGuiOperation {

    /** The operation's icon, or null. */
    String getIcon();
}
