// Stand-in for the Zentaria host: the migration operation of the design migration type.
package com.zentaria.design.operations;

public class DesignMigrationOperation extends MigrationOperation {

    public DesignMigrationOperation(String id) {
        super(id);
    }
}
