// Stand-in for the Zentaria host: the operation types of the design tree and migration.
package com.zentaria.model.operations;

public enum OperationType {
    DESIGN, DESIGNFEATURE, DESIGNMAKER, DESIGNMATERIAL, DESIGNAREA, DESIGNINTERFACE, DESIGNIMPORT, DESIGNPROPERTY,
    DESIGNMIGRATION, DESIGNMIGRATIONMAKER, DESIGNMIGRATIONFEATURE, DESIGNMIGRATIONPROPERTY
}
