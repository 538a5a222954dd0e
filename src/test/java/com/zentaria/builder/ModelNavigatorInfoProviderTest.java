/*
 * Checks that a registered ModelNavigatorInfoProvider reports the physics areas and interfaces of
 * the designs loaded from target/classes, including areas reached through an include. The
 * framework is started once and the provider registered before any test. The tests share the
 * cached designs, and test 2 changes them, so @Order makes the unchanged-state check run first.
 * The helpers flatten each area or physics entry into one space-separated string, so a whole list
 * compares in one assertion.
 */
package com.zentaria.builder;

import static com.zentaria.design.util.PropertyID.*;
import static com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager.*;
import static com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager.PROVIDERS.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.design.Design;
import com.zentaria.model.design.DesignEntityList;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.start.Start;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.osgi.framework.launch.Framework;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModelNavigatorInfoProviderTest {

    /**
     * Shared by every test and stopped only in stop(), so the design changes made in test 2 stay
     * visible to later tests.
     */
    private static Framework fw;

    @BeforeAll
    static void start() throws Exception {
        fw = Start.startFramework("target/classes");
        register(new ModelNavigatorInfoProvider());
    }

    @AfterAll
    static void stop() throws Exception {
        fw.stop();
        // Bounds the wait for shutdown to 10000 ms, so a hung framework cannot block the run
        // forever.
        fw.waitForStop(10000);
    }

    // the host's two built-in areas come first
    static List<String> areas(PROVIDERS p) {
        // Each entry reads "id label iconName sortOrder parentId", for example "thermal #Thermal
        // thermal.png 10.0 root".
        return getPhysicsAreas(p).stream().skip(2).map(a -> a.getId() + " " + a.getLabel() + " "
                + a.getIcon().getName() + " " + a.getSortOrder() + " " + a.getParentId()).toList();
    }

    static List<String> physics() {
        return getPhysics().stream().map(p -> p.c().getTag() + " " + p.c().getDescr() + " " + p.c().getIcon() + " "
                + p.getShortName()).toList();
    }

    static void add(DesignEntityList list, PropertyID key, String value, String label) {
        // A NAME key makes a physics area and any other key makes a physics interface, so callers
        // pass IDENTIFIER for interfaces.
        OperationID op = key == NAME ? OperationID.PHYSICS_AREA : OperationID.PHYSICS_INTERFACE;
        // uniquetag("t") gives a tag not yet used in that list, so repeated calls never collide.
        PropFeature f = list.create(list.uniquetag("t"), op.getId());
        f.set(key.key(), value);
        f.set(LABEL.key(), label);
    }

    @Test
    @Order(1)
    void showsAreasWithIncludesAndInterfaces() {
        // Two of the areas come from the include and sit under "thermal"; "thermal" has parent
        // root.
        assertEquals(List.of("conduction #Conduction physics.png 1.0 thermal",
                "radiation #Radiation physics.png 2.0 thermal", "thermal #Thermal thermal.png 10.0 root"), areas(ALL));
        assertEquals(List.of("HeatConduction #Heat Conduction physics.png hc",
                "ThermalStress #Thermal Stress stress.png ts"), physics());
    }

    @Test
    @Order(2)
    void eachQueryShowsChangedDesigns() {
        // Guards that the shared state is still what test 1 saw before this test changes it.
        assertEquals(3, areas(ALL).size());
        Design d = DesignCache.getInstance().getDesigns().iterator().next();
        // Reaches the design behind include "imp1" so features can be added to the included
        // design, not only the host.
        Design inc = ((IncludeOperation) d.include().get("imp1").getOperation()).getDesign();
        d.physicsArea().get("area2").setActive(false);
        d.physicsInterface().get("ts").setActive(false);
        // Uses an id the host already has. The expected list keeps the host's "#Thermal" entry, so
        // the included "Other" does not replace it.
        add(inc.physicsArea(), NAME, "thermal", "Other");
        add(inc.physicsArea(), NAME, "alpha", "Zeta");
        add(d.physicsInterface(), IDENTIFIER, "Waves", "Acoustic Flow");
        add(inc.physicsInterface(), IDENTIFIER, "Rad", "Radiation Flux");
        // Deactivating area2 removes "conduction". "alpha" shows the values used when an area sets
        // only name and label: icon physics.png, order 0.0, parent root.
        assertEquals(List.of("alpha #Zeta physics.png 0.0 root",
                "radiation #Radiation physics.png 2.0 thermal", "thermal #Thermal thermal.png 10.0 root"), areas(ALL));
        // The deactivated "ts" drops out and "Waves" has an empty short name. "Rad", added to the
        // included design, is not expected in the list.
        assertEquals(List.of("Waves #Acoustic Flow physics.png ",
                "HeatConduction #Heat Conduction physics.png hc"), physics());
    }

    @Test
    void builtinQueryGetsNoDesignAreas() {
        // Only the two host areas, which areas() skips, are expected, so the BUILTIN query adds no
        // design areas.
        assertEquals(List.of(), areas(BUILTIN));
    }
}
