// Stand-in for the Zentaria host: migration helpers.
package com.zentaria.design.util;

public final class MigrationUtil {

    private MigrationUtil() {
    }

    public static OperationID getMigrationID(OperationID operation) {
        return MigrationOperations.forOperation(operation);
    }
}
