/*
 * Turns an operation type plus its identifier string into the GUI operation object for it. DESIGN
 * and DESIGNMIGRATION resolve the string through OperationID.fromIdentifier. The other listed
 * design types build a MigrationTreeMenu from the type alone. Any type not listed yields null, and
 * sequence data is never produced.
 */
package com.zentaria.guidesign;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.edit.operations.IGuiOperation;
import com.zentaria.model.edit.operations.IGuiOperationProvider;
import com.zentaria.model.operations.OperationType;

public class DesignGuiOperationProvider implements IGuiOperationProvider {

    /**
     *
     * See {@link IGuiOperationProvider#createFeatureData(com.zentaria.model.operations.OperationType, java.lang.String)}
     *
     * @param type - The operation type.
     * @param data - The operation data.
     * @return The requested IGuiOperation instance or <code>null</code> if not available.
     */
    @Override
    public IGuiOperation createFeatureData(OperationType type, String data) {
        // The type must not be null, since switching on a null enum throws NullPointerException.
        switch (type) {
            case DESIGN:
                OperationID operationID = OperationID.fromIdentifier(data);
                // An identifier that does not resolve leaves this case through the break, so the
                // caller gets null.
                if (operationID != null) {
                    String typeName = operationID.getTypeName();
                    return new DesignGuiOperation(typeName);
                }
                break;
            case DESIGNFEATURE:
            case DESIGNMAKER:
            case DESIGNMATERIAL:
            case DESIGNAREA:
            case DESIGNINTERFACE:
            case DESIGNIMPORT:
            case DESIGNPROPERTY:
            case DESIGNMIGRATIONMAKER:
            case DESIGNMIGRATIONFEATURE:
            case DESIGNMIGRATIONPROPERTY:
                // The data string is ignored here; each of these types gets a menu keyed only by
                // its type.
                return new MigrationTreeMenu(type);
            case DESIGNMIGRATION:
                // Resolved the same way as DESIGN, but the failure case below differs.
                OperationID operationId = OperationID.fromIdentifier(data);
                if (operationId != null) {
                    // Only the migration version and the thirteen migrate actions get a context
                    // menu. Any other resolved identifier becomes a plain operation keyed by its type name.
                    switch (operationId) {
                        case MIGRATE_PHYSICS:
                        case MIGRATE_MESH:
                        case MIGRATE_GEOMETRY:
                        case MIGRATE_MATERIAL:
                        case MIGRATE_MULTIPHYSICS:
                        case MIGRATE_STUDY:
                        case MIGRATE_DEFINITIONS:
                        case MIGRATE_SELECTION:
                        case MIGRATE_RESULTS:
                        case MIGRATION_VERSION:
                        case MIGRATE_PARAMETERS:
                        case MIGRATE_COMPONENT_COUPLING:
                        case MIGRATE_FUNCTION:
                        case MIGRATE_VARIABLES:
                            return new DesignMigrationContextMenu(operationId);
                        default:
                            return new DesignGuiOperation(operationId.getTypeName());
                    }
                } else {
                    // Unlike DESIGN, an identifier that does not resolve still produces a menu
                    // rather than null.
                    return new MigrationTreeMenu(type);
                }
        }
        // Reached for DESIGN with an identifier that does not resolve, and for every type not
        // named in the switch.
        return null;
    }

    @Override
    public IGuiOperation createSequenceData(OperationType type) {
        // No type yields sequence data; callers always receive null.
        return null;
    }
}
