/*
 * Registers a DesignGuiOperationProvider and checks what createFeatureData returns for each
 * operation type and id. DESIGN gives a DesignGuiOperation whose icon is the id, or null for an
 * unknown id. DESIGNMATERIAL gives a MigrationTreeMenu for any id. DESIGNMIGRATION gives a context
 * menu, a plain operation or a fallback tree menu, depending on the id.
 */
package com.zentaria.guidesign;

import static com.zentaria.model.edit.operations.GuiOperationManager.createFeatureData;
import static com.zentaria.model.operations.OperationType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.operations.IGuiOperation;
import org.junit.jupiter.api.Test;

class DesignGuiOperationProviderTest {

    @Test
    void createsGuiOperationPerTypeAndId() {
        DesignGuiOperationProvider provider = new DesignGuiOperationProvider();
        GuiOperationManager.register(provider);
        IGuiOperation op = createFeatureData(DESIGN, "DomainFeature");
        assertEquals(DesignGuiOperation.class, op.getClass());
        assertEquals("DomainFeature", ((DesignGuiOperation) op).getIcon());
        // Under DESIGN an unknown id yields null, not a fallback object.
        assertNull(createFeatureData(DESIGN, "NoSuchOp"));

        // For DESIGNMATERIAL the id "x" is arbitrary; the type alone decides the menu and its
        // fixed icon.
        assertEquals("material_library.png", ((MigrationTreeMenu) createFeatureData(DESIGNMATERIAL, "x")).getIcon());

        assertInstanceOf(DesignMigrationContextMenu.class, createFeatureData(DESIGNMIGRATION, "MigrateMesh"));
        op = createFeatureData(DESIGNMIGRATION, "LockMigration");
        assertEquals(DesignGuiOperation.class, op.getClass());
        assertEquals("LockMigration", ((DesignGuiOperation) op).getIcon());
        // Unlike DESIGN, an unknown DESIGNMIGRATION id falls back to a tree menu with its own
        // fixed icon.
        assertEquals("window_progress.png", ((MigrationTreeMenu) createFeatureData(DESIGNMIGRATION, "NoSuchOp")).getIcon());
        // The provider creates no sequence data.
        assertNull(provider.createSequenceData(DESIGN));
    }
}
