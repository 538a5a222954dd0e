/*
 * Checks that migration context menus offer only the items not yet migrated, using host, menu,
 * mig, tags, run and DESKTOP from MigrationTreeMenuTest. Each test gets a fresh migration version
 * whose saved model holds interface pi1. The migrated helper records that a feature was migrated
 * by adding an entry, with the original's tag, to a migration list. run executes a menu entry,
 * after which the entry should disappear from the next call to tags.
 */
package com.zentaria.guidesign;

import static com.zentaria.design.util.OperationID.*;
import static com.zentaria.guidesign.MigrationTreeMenuTest.*;
import static com.zentaria.model.operations.OperationType.DESIGNMIGRATION;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.design.*;
import com.zentaria.model.internal.*;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.List;
import org.junit.jupiter.api.*;

class DesignMigrationContextMenuTest {
    final DesignMigrationVersion v = (DesignMigrationVersion) ModelPackage.create("DesignMigrationVersion");
    final PropFeature pi1 = v.getSavedModel().physicsInterface().create("pi1", PHYSICS_INTERFACE.getId());

    @BeforeAll
    static void setUp() {
        host();
    }

    static PropFeature migrated(PropFeature in, PropFeature original, OperationID id) {
        // The entry reuses the original's tag and refers to the original feature, which is how a
        // later menu can tell it is already migrated.
        return ((DesignMigrationList) in.getFeature()).create(original.tag(), id.getId(), original);
    }

    @Test
    void versionOffersInterfacesNotMigratedAfterMigrateSubOperations() {
        v.setOperationID(MIGRATION_VERSION.getId());
        v.getSavedModel().physicsInterface().create("mpi1", MULTIPHYSICS_INTERFACE.getId());
        migrated(v, pi1, MIGRATE_PHYSICS);
        var menu = menu(DESIGNMIGRATION, MIGRATION_VERSION);
        String mpi = mig(MIGRATE_MULTIPHYSICS, "mpi1");
        // Three fixed migrate actions come first, then one entry per interface not yet migrated;
        // pi1 was migrated above, so only mpi1 is offered.
        assertEquals(List.of("design_MigratePhysics", "design_MigrateGeometry", "design_MigrateMaterial", mpi), tags(menu, v));
        // Only the three fixed entries are checked as actions registered with the desktop; the
        // fourth is a per-interface entry.
        tags(menu, v).subList(0, 3).forEach(t -> assertNotNull(DESKTOP.getActionManager().getAction((String) t)));
        run(menu, v, 3);
        // Running the mpi1 entry migrates it, so the next menu no longer offers it.
        assertFalse(tags(menu, v).contains(mpi));
    }

    @Test
    void migrateEntityOffersChildFeaturesNotMigratedAfterOneSeparator() {
        for (OperationID id : new OperationID[] {DOMAIN_FEATURE, VARIABLE_1, BOUNDARY_FEATURE, PAIR_FEATURE}) {
            // Tags are each operation's tag prefix plus "1", giving names such as dom1, bou1 and
            // pai1.
            pi1.getFeature().create(id.getTagPrefix() + "1", id.getId());
        }
        PropFeature entity = migrated(v, pi1, MIGRATE_PHYSICS);
        migrated(entity, pi1.getFeature().get("dom1"), MIGRATE_DEFINITIONS);
        var menu = menu(DESIGNMIGRATION, MIGRATE_PHYSICS);
        // dom1 is already migrated and the variable is not offered, so one separator leads the two
        // remaining features.
        assertEquals(List.of(CsMenuManager.SEPARATOR, mig(MIGRATE_DEFINITIONS, "bou1"), mig(MIGRATE_DEFINITIONS, "pai1")),
            tags(menu, entity));
        // Entry 2 runs before entry 1 so that running the first does not shift the index of the
        // second.
        run(menu, entity, 2);
        run(menu, entity, 1);
        // With nothing left to offer, the separator disappears as well.
        assertEquals(List.of(), tags(menu, entity));
    }
}
