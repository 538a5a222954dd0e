/*
 * Checks the design tree's context menus built through GuiOperationManager. It covers the icon and
 * the statically registered actions for each operation type, and the migration lists that offer
 * entities of a saved model not yet present in the migration version. host() runs once to register
 * the operation provider and the action contributor on a shared desktop. Each helper then builds a
 * menu with menu() and asks it for the "tree" entries through a new ContextInfo on that desktop.
 * run() resolves an entry to its action on the same desktop, so it depends on host() having run
 * first.
 */
package com.zentaria.guidesign;

import static com.zentaria.design.util.OperationID.*;
import static com.zentaria.model.operations.OperationType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.*;
import com.zentaria.guidesign.actions.*;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.*;
import com.zentaria.model.edit.operations.*;
import com.zentaria.model.edit.util.*;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.operations.OperationType;
import java.util.*;
import org.junit.jupiter.api.*;

class MigrationTreeMenuTest {
    /**
     * Shared by every test and helper, and created with a null design, so the models under test
     * reach the menus only through the context objects passed in.
     */
    static final MphDesktopWindow DESKTOP = new MphDesktopWindow(null);

    @BeforeAll
    static void host() {
        // Both registrations happen once before any test, so that menu creation and action lookups
        // by tag find the design operations.
        GuiOperationManager.register(new DesignGuiOperationProvider());
        DESKTOP.addActionContributor(new DesignActionContributor());
    }

    /**
     * A null id is passed on as null; every call in this file does so and asks for the menu of the
     * type itself.
     */
    static DesignGuiOperation menu(OperationType type, OperationID id) {
        return (DesignGuiOperation) GuiOperationManager.createFeatureData(type, id == null ? null : id.getId());
    }

    static List<Object> entries(DesignGuiOperation menu, Object context) {
        // A fresh ContextInfo is built on each call, so the entries reflect the model as it is
        // now; the last assertion after run() depends on this.
        return menu.createContextMenu(new ContextInfo(context, null, DESKTOP, null)).getEntries("tree");
    }

    static List<Object> tags(DesignGuiOperation menu, Object context) {
        // Migration entries are replaced by their tag and any other entry is kept as is, so the
        // result compares directly against lists of plain strings.
        return entries(menu, context).stream().map(e -> e instanceof MigrationActionInfo i ? i.getTag() : e).toList();
    }

    /**
     * Resolves the entry at the given index to its action on the shared desktop and runs it
     * against the same context; the cast fails if that entry is not a migration entry.
     */
    static void run(DesignGuiOperation menu, Object context, int index) {
        ((MigrationAction) DESKTOP.getAction((MigrationActionInfo) entries(menu, context).get(index))).run(DESKTOP, context);
    }

    /**
     * Builds the expected migration tag from the prefix, the operation id, the entity tag and then
     * the id again, e.g. MIGRATE_PARAMETERS with "pu1" gives
     * migration_MigrateParameters_pu1MigrateParameters.
     */
    static String mig(OperationID op, String tag) {
        return "migration_" + op.getId() + "_" + tag + op.getId();
    }

    /**
     * Asserts the icon of a type's menu. When ids are given, it also checks that the tree entries
     * are exactly "design_" plus each id in order, and that the desktop's action manager knows
     * each of those tags. With no ids, only the icon is checked.
     */
    static void type(OperationType type, String icon, OperationID... ids) {
        assertEquals(icon, menu(type, null).getIcon());
        if (ids.length > 0) {
            assertEquals(Arrays.stream(ids).map(id -> "design_" + id.getId()).toList(), tags(menu(type, null), null));
            tags(menu(type, null), null).forEach(t -> assertNotNull(DESKTOP.getActionManager().getAction((String) t), (String) t));
        }
    }

    @Test
    void iconAndStaticRegisteredActionsPerType() {
        type(DESIGNAREA, "modlibfolder.png", ADD_AREA);
        // DESIGNINTERFACE is the one type expected to have no icon; the three migration types at
        // the end depend on a context, so their entries are checked in the next test.
        type(DESIGNINTERFACE, null, ADD_INTERFACE, REMOVE_INTERFACE);
        type(DESIGNIMPORT, "modlibfolder.png", UPDATE_IMPORT);
        type(DESIGNMATERIAL, "material_library.png", UPDATE_MATERIAL);
        type(DESIGNMIGRATION, "window_progress.png", LOCK_MIGRATION);
        type(DESIGNFEATURE, "builder_feature.png", ADD_FEATURE, REMOVE_FEATURE, UPDATE_FEATURE);
        type(DESIGNMAKER, "builder_components.png", ADD_MAKER, REMOVE_MAKER);
        type(DESIGNPROPERTY, "builder_property.png", REMOVE_PROPERTY);
        type(DESIGNMIGRATIONFEATURE, "builder_feature.png");
        type(DESIGNMIGRATIONMAKER, "builder_components.png");
        type(DESIGNMIGRATIONPROPERTY, "builder_property.png");
    }

    @Test
    void migrationListsOfferSavedEntitiesNotMigratedYet() {
        // The saved model holds two features, two makers and two properties; the migration version
        // already has dom1, made from the saved dom1, so only bnd1 is still offered as a feature.
        var v = (DesignMigrationVersion) ModelPackage.create("DesignMigrationVersion");
        Design saved = v.getSavedModel();
        var dom = saved.physicsFeature().create("dom1", DOMAIN_FEATURE.getId());
        v.physicsFeature().create("dom1", MIGRATE_DEFINITIONS.getId(), dom);
        saved.physicsFeature().create("bnd1", BOUNDARY_FEATURE.getId());
        saved.physicsMaker().create("el1", ELEMENT_1.getId());
        saved.physicsMaker().create("var1", VARIABLE_1.getId());
        var pu = saved.physicsProperty().create("pu1", PROPERTY_USER_INPUT.getId());
        pu.set(PropertyID.LABEL.key(), "Heat");
        saved.physicsProperty().create("pr1", PROPERTY_REFERENCE.getId());
        var props = menu(DESIGNMIGRATIONPROPERTY, null);
        assertEquals(List.of(mig(MIGRATE_DEFINITIONS, "bnd1")), tags(menu(DESIGNMIGRATIONFEATURE, null), v.physicsFeature()));
        // Only el1 is offered among the makers even though var1 is saved too, and properties are
        // offered in creation order, pu1 before pr1.
        assertEquals(List.of(mig(MIGRATE_GEOMETRY, "el1")), tags(menu(DESIGNMIGRATIONMAKER, null), v.physicsMaker()));
        assertEquals(List.of(mig(MIGRATE_PARAMETERS, "pu1"), mig(MIGRATE_PARAMETERS, "pr1")), tags(props, v.physicsProperty()));

        // The entry's prefix lacks the trailing id, its description is the property's label, and
        // the resolved action shares the entry's tag and shows the label behind a leading #.
        var info = (MigrationActionInfo) entries(props, v.physicsProperty()).get(0);
        var action = DESKTOP.getAction(info);
        assertEquals(List.of("migration_MigrateParameters_pu1", "Heat", info.getTag(), "#Heat"),
            List.of(info.getTagPrefix(), info.getDescr(), action.getTag(), action.getLabel()));
        // Running the first entry adds pu1 to the migration version with the operation id and the
        // saved feature as its original; after that, only pr1 is left on offer.
        run(props, v.physicsProperty(), 0);
        var made = (DesignMigrationEntity) v.physicsProperty().get("pu1");
        assertEquals(List.of(MIGRATE_PARAMETERS.getId(), pu), List.of(made.getOperationID(), made.getOriginal()));
        assertEquals(List.of(mig(MIGRATE_PARAMETERS, "pr1")), tags(props, v.physicsProperty()));
    }
}
