/*
 * Drives DesignGuiOperation objects, obtained from GuiOperationManager for features of a fresh
 * Design, and checks their feature groups, context menus, context toolbars and view tags. JUnit
 * builds a new test instance per method, so each test gets an empty design. The provider is
 * registered once for the class. SystemUtil.setDevelop is global, so each menu test sets it before
 * building a menu. The helpers create a feature with a unique tag, look up its GUI operation by
 * the feature's operation id, and read that operation's menu, toolbar or view tag.
 */
package com.zentaria.guidesign;

import static com.zentaria.design.util.OperationID.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.model.design.Design;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.model.operations.OperationType;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DesignGuiOperationTest {

    /**
     * An instance field, so it is rebuilt for every test method and features never carry over
     * between tests.
     */
    private final Design d = (Design) ModelPackage.create("Design");

    @BeforeAll
    static void register() {
        GuiOperationManager.register(new DesignGuiOperationProvider());
    }

    private static PropFeature add(PropFeatureList list, OperationID id) {
        return list.create(list.uniquetag("f"), id.getId());
    }

    private static DesignGuiOperation gui(PropFeature f) {
        return (DesignGuiOperation) GuiOperationManager.createFeatureData(OperationType.DESIGN, f.getOperationID());
    }

    private static CsMenuManager menu(PropFeature f) {
        // The menu is built for the design-navigator context; the two trailing arguments are left
        // null.
        return gui(f).createContextMenu(new ContextInfo(f, ContextInfo.Type.DESIGNNAVIGATOR, null, null));
    }

    private List<Object> toolBar(OperationID id) {
        PropFeature f = add(d.physicsFeature(), id);
        // Each call adds the feature to the physics-feature list and returns only the
        // "settingstoolbar" entries.
        return gui(f).createContextToolBar(f, null).getEntries("settingstoolbar");
    }

    private static String tag(PropFeature f) {
        return gui(f).getViewTag(f);
    }

    @Test
    void featureGroupsPerBlockWithLeadingMaterialOrAreaGroup() {
        PropFeature mat = add(d.materialGroup(), MATERIAL);
        mat.set(PropertyID.LABEL.key(), "Steel");
        mat.set(PropertyID.NAME.key(), "steel");
        FeatureGroup[] g = gui(mat).getFeatureGroups(mat);
        // A material gets a leading DesignMaterialGroup, then one group each for label and name: 3
        // in all.
        assertEquals(3, g.length);
        assertInstanceOf(DesignMaterialGroup.class, g[0]);
        assertEquals(List.of("label", "name"), List.of(g[1].getTag(), g[2].getTag()));
        PropFeature area = add(d.physicsArea(), PHYSICS_AREA);
        g = gui(area).getFeatureGroups(area);
        // A physics area gets a leading DesignPhysicsAreaGroup labelled Parent_area, plus one more
        // group.
        assertEquals(2, g.length);
        assertInstanceOf(DesignPhysicsAreaGroup.class, g[0]);
        assertEquals("Parent_area", g[0].getLabel());
        PropFeature def = add(d.physicsInterface(), DEFAULT_FEATURES_2);
        // For DEFAULT_FEATURES_2 the leading group is labelled Physics_area instead.
        assertEquals("Physics_area", gui(def).getFeatureGroups(def)[0].getLabel());
        PropFeature dom = add(d.physicsFeature(), DOMAIN_FEATURE);
        dom.set(PropertyID.LABEL.key(), "Domain");
        // A domain feature's first group is a plain FeatureGroup, not one of the special
        // subclasses.
        assertEquals(FeatureGroup.class, gui(dom).getFeatureGroups(dom)[0].getClass());
        PropFeature u = d.physicsFeature().create("u", "NoSuchOp");
        // The operation from dom handles a feature of another, unknown operation: it returns no
        // groups, and the view tag is "design_" plus the raw id.
        assertEquals(0, gui(dom).getFeatureGroups(u).length);
        assertEquals("design_NoSuchOp", gui(dom).getViewTag(u));
    }

    @Test
    void contextMenuPutsSubOperationsInFoldersThenPreview() {
        SystemUtil.setDevelop(false);
        CsMenuManager m = menu(add(d.physicsInterface(), PHYSICS_INTERFACE));
        // Sub-operations sit in folders under "tree", and each folder path appears after "tree".
        assertEquals(List.of("tree", "tree.Elements", "tree.Variables", "tree.Inputs"), m.getPaths());
        assertEquals(List.of("design_Element1", "design_Element2"), m.getEntries("tree.Elements"));
        // Sub-operations without a folder come first, then one separator and the preview action
        // last.
        assertEquals(List.of("design_DomainFeature", "design_BoundaryFeature", CsMenuManager.SEPARATOR,
                "DesignPreViewAction"), m.getEntries("tree"));
        m = menu(add(d.physicsInterface(), ELEMENT_1));
        // Element1 has no sub-operations, so only an empty "tree" path remains.
        assertEquals(List.of("tree"), m.getPaths());
        assertEquals(List.of(), m.getEntries("tree"));
    }

    @Test
    void contextMenuHidesExistingSingletonAndOffersDevelopmentOnlyInDevelopBuilds() {
        SystemUtil.setDevelop(true);
        PropFeature pi = add(d.physicsInterface(), PHYSICS_INTERFACE);
        add(pi.getFeature(), ELEMENT_1);
        add(pi.getFeature(), ELEMENT_2);
        CsMenuManager m = menu(pi);
        // With Element1 and Element2 already present, only Element1 is still offered, so an
        // existing Element2 is hidden.
        assertEquals(List.of("design_Element1"), m.getEntries("tree.Elements"));
        // The DevelopmentOnly entry appears only because develop mode was switched on above.
        assertTrue(m.getEntries("tree").contains("design_DevelopmentOnly"));
    }

    @Test
    void contextToolBarByOperationKind() {
        // Function features get the plot action and periodic features the preview action.
        assertEquals(List.of("function_plot_design"), toolBar(FUNCTION_3));
        assertEquals(List.of("DesignPreViewAction"), toolBar(PERIODIC));
        PropFeature dom = add(d.physicsFeature(), DOMAIN_FEATURE);
        // A domain feature gets no toolbar at all (null, not an empty one), and neither does an
        // unknown operation.
        assertNull(gui(dom).createContextToolBar(dom, null));
        assertNull(gui(dom).createContextToolBar(d.physicsFeature().create("u", "NoSuchOp"), null));
    }

    @Test
    void viewTagAddsOperationSuffix() {
        PropFeature pi = add(d.physicsInterface(), PHYSICS_INTERFACE);
        PropFeature map = add(pi.getFeature(), MAP_1);
        assertEquals("design_Map1", tag(map));
        map.set(PropertyID.MAP_KEY_NAME.getName(), "k");
        // The "_MapKeyName" suffix is added only once the map key name property is set.
        assertEquals("design_Map1_MapKeyName", tag(map));
        PropFeature ig = add(add(pi.getFeature(), USER_INPUT).getFeature(), INPUT_2);
        // DevelopmentOnly under an Input2 inside a UserInput gets "_UI", but directly under the
        // interface's Input2 it gets "_IG".
        assertEquals("design_DevelopmentOnly_UI", tag(add(ig.getFeature(), DEVELOPMENT_ONLY)));
        ig = add(pi.getFeature(), INPUT_2);
        assertEquals("design_DevelopmentOnly_IG", tag(add(ig.getFeature(), DEVELOPMENT_ONLY)));
        PropFeature nested = add(add(pi.getFeature(), NESTED_USER_INPUT_2).getFeature(), NESTED_USER_INPUT_1);
        // The suffix names the kind of owner: "_INTERFACE" under an interface, "_PROPERTY" under a
        // property input, "_FEATURE" under a domain feature.
        assertEquals("design_NestedUserInput1_INTERFACE", tag(nested));
        assertEquals("design_UserInputContext_INTERFACE", tag(add(pi.getFeature(), USER_INPUT_CONTEXT)));
        PropFeature prop = add(pi.getFeature(), PROPERTY_USER_INPUT);
        assertEquals("design_UserInputContext_PROPERTY", tag(add(prop.getFeature(), USER_INPUT_CONTEXT)));
        PropFeature dom = add(pi.getFeature(), DOMAIN_FEATURE);
        assertEquals("design_UserInputContext_FEATURE", tag(add(dom.getFeature(), USER_INPUT_CONTEXT)));
        assertEquals("design_Solver2_PhysicsInterface", tag(add(pi.getFeature(), SOLVER_2)));
    }

    @Test
    void viewTagPrefersPairOverPeriodic() {
        PropFeature periodic = add(add(d.physicsFeature(), PAIR).getFeature(), PERIODIC);
        PropFeature map = add(periodic.getFeature(), MAP_2);
        map.set(PropertyID.MAP_KEY_NAME.getName(), "k");
        // The map is both under a Pair and under a Periodic; the Pair suffix wins and the map key
        // suffix comes before it.
        assertEquals("design_Map2_MapKeyName_pair", tag(map));
        PropFeature dom = add(add(d.physicsFeature(), PERIODIC).getFeature(), DOMAIN_FEATURE);
        assertEquals("design_DomainFeature_periodic", tag(dom));
    }
}
