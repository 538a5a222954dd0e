// Stand-in for the Zentaria host: the migration operation of an operation.
package com.zentaria.design.util;

public final class MigrationOperations {

    private MigrationOperations() {
    }

    public static OperationID forOperation(OperationID operation) {
        return operation.getMigration();
    }
}
