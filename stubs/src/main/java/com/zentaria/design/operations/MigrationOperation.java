// Stand-in for the Zentaria host: an operation that migrates features of a saved design.
package com.zentaria.design.operations;

public class MigrationOperation extends BuildingBlockOperation {

    public MigrationOperation(String id) {
        super(id);
    }
}
