// Stand-in for the Zentaria host: creates the operation of a type and id.
package com.zentaria.model.operations;

import com.zentaria.design.operations.BuildingBlockOperation;
import com.zentaria.design.operations.DesignMigrationOperation;
import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.operations.InterpolationOperation;
import com.zentaria.design.util.OperationID;

public final class OperationManager {

    private OperationManager() {
    }

    public static IOperation create(OperationType type, String id) {
        OperationID op = OperationID.fromId(id);
        if (type == OperationType.DESIGNMIGRATION) {
            return new DesignMigrationOperation(id);
        }
        if (op == OperationID.IMPORT) {
            return new IncludeOperation(id);
        }
        if (op != null && op.name().startsWith("FUNCTION_")) {
            return new InterpolationOperation(id);
        }
        return new BuildingBlockOperation(id);
    }
}
