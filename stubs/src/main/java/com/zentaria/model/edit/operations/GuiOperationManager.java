// Stand-in for the Zentaria host: asks the registered providers for the GUI side of an operation.
package com.zentaria.model.edit.operations;

import com.zentaria.model.operations.OperationType;

import java.util.ArrayList;
import java.util.List;

public final class GuiOperationManager {

    private static final List<IGuiOperationProvider> PROVIDERS = new ArrayList<>();

    private GuiOperationManager() {
    }

    public static void register(IGuiOperationProvider provider) {
        PROVIDERS.add(provider);
    }

    /** The first GUI operation a provider gives, or null. */
    public static IGuiOperation createFeatureData(OperationType type, String data) {
        for (IGuiOperationProvider provider : PROVIDERS) {
            IGuiOperation op = provider.createFeatureData(type, data);
            if (op != null) {
                return op;
            }
        }
        return null;
    }
}
