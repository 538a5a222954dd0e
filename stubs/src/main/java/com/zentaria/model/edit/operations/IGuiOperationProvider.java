// Stand-in for the Zentaria host: a provider of the GUI sides of operations.
package com.zentaria.model.edit.operations;

import com.zentaria.model.operations.OperationType;

public interface IGuiOperationProvider {

    IGuiOperation createFeatureData(OperationType type, String data);

    IGuiOperation createSequenceData(OperationType type);
}
