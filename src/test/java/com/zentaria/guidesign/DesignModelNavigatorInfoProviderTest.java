/*
 * Builds three designs in an in-memory resource set without starting a framework and opens two of
 * them in BuilderAreaManager. It then registers a DesignModelNavigatorInfoProvider and checks the
 * areas and interfaces it reports. The design opened with true is expected to contribute its
 * active areas, its interfaces and the areas of its include. The design opened with false
 * contributes nothing to the expected lists. BuilderUtil.setUseBuilder is global, so each test
 * sets it before querying.
 */
package com.zentaria.guidesign;

import static com.zentaria.design.util.PropertyID.*;
import static com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager.*;
import static com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager.PROVIDERS.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.design.Design;
import com.zentaria.model.design.DesignEntityList;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.util.BuilderAreaManager;
import com.zentaria.model.util.BuilderUtil;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DesignModelNavigatorInfoProviderTest {

    @BeforeAll
    static void open() {
        ResourceSet set = new ResourceSetImpl();
        // The "*" key maps every extension to a plain resource factory, so createResource works
        // for the .mphdev URIs.
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new ResourceFactoryImpl());
        Design d = design(set, "a"), inc = design(set, "b"), invalid = design(set, "c");
        add(d.physicsArea(), NAME, "thermal", "Thermal");
        // An inactive area, expected to be missing from the list.
        add(d.physicsArea(), NAME, "old", "Old").setActive(false);
        add(inc.physicsArea(), NAME, "conduction", "Conduction");
        add(invalid.physicsArea(), NAME, "broken", "Broken");
        add(d.physicsInterface(), IDENTIFIER, "Stress", "Thermal Stress");
        add(d.physicsInterface(), IDENTIFIER, "Heat", "Heat Conduction");
        // Reaches inc through the file name b.mphdev, which is inc's URI in the same resource set.
        d.include().create("imp1", OperationID.IMPORT.getId()).set(FILE_NAME.key(), "b.mphdev");
        BuilderAreaManager.getInstance().openModel(d, true);
        BuilderAreaManager.getInstance().openModel(invalid, false);
        register(new DesignModelNavigatorInfoProvider());
    }

    static Design design(ResourceSet set, String name) {
        Design d = (Design) ModelPackage.create("Design");
        set.createResource(URI.createURI("mem:/" + name + ".mphdev")).getContents().add(d);
        return d;
    }

    static PropFeature add(DesignEntityList list, PropertyID key, String value, String label) {
        OperationID op = key == NAME ? OperationID.PHYSICS_AREA : OperationID.PHYSICS_INTERFACE;
        PropFeature f = list.create(list.uniquetag("t"), op.getId());
        f.set(key.key(), value);
        f.set(LABEL.key(), label);
        return f;
    }

    // the host's two built-in areas come first
    static List<String> areas() {
        return getPhysicsAreas(ALL).stream().skip(2)
                .map(a -> a.getId() + " " + a.getLabel() + " " + a.getSortOrder()).toList();
    }

    static List<String> physics() {
        return getPhysics().stream().map(p -> p.c().getTag() + " " + p.c().getDescr()).toList();
    }

    @Test
    void withBuilderShowsOwnAreaThenDesigns() {
        BuilderUtil.setUseBuilder(true);
        // The provider's own "design" area comes first, then conduction from the include and
        // thermal. "old" is inactive and "broken" belongs to the design opened with false, so
        // neither is listed.
        assertEquals(List.of("design #My physics interfaces 9999.0", "conduction #Conduction 0.0",
                "thermal #Thermal 0.0"), areas());
        // Heat is listed before Stress even though Stress was added first.
        assertEquals(List.of("Heat #Heat Conduction", "Stress #Thermal Stress"), physics());
    }

    @Test
    void withoutBuilderShowsNothing() {
        BuilderUtil.setUseBuilder(false);
        // With the builder off, nothing appears beyond the two skipped host areas, and no
        // interfaces are listed.
        assertEquals(List.of(), areas());
        assertEquals(List.of(), physics());
    }
}
