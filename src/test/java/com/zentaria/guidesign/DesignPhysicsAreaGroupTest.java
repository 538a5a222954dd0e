/*
 * Tests DesignPhysicsAreaGroup, which shows the physics areas as a tree ordered by sort order. In
 * parent mode it edits an area's parent area and can move that area up or down among its siblings.
 * In area mode it only sets a feature's physics area. show() adds sibling and top-level areas, an
 * inactive area, an unnamed area and an included design with one area. It then builds the group
 * for the given feature and looks up the panel, so it must run before any helper that reads the
 * tree. The tree also holds root, acoustics and heat, which the test itself never adds.
 */
package com.zentaria.guidesign;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.guidesign.actions.DesignActionContributor;
import com.zentaria.guidesign.actions.DesignOperationAction;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.operations.OperationType;
import com.zentaria.propwidgets.PropertySheet;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;

class DesignPhysicsAreaGroupTest {

    private static final String ORDER = PropertyID.SORT_ORDER.key();
    private static final String PARENT = PropertyID.PARENT_AREA.key();
    private static final String AREA = PropertyID.PHYSICS_AREA.key();
    private final Design design = (Design) ModelPackage.create("Design");
    /**
     * me sits under heat with order 3, between a (2) and b (4) once show() has run.
     */
    private final PropFeature me = area(design, "me", "heat", 3);
    private DesignPhysicsAreaGroup group;
    private CsGridPanel panel;

    private static PropFeature area(Design d, String name, String parent, double order) {
        // Tags "pa" plus the list size stay unique because no test removes an area.
        PropFeature f = d.physicsArea().create("pa" + d.physicsArea().features().size(), OperationID.PHYSICS_AREA.getId());
        f.set(PropertyID.NAME.key(), name);
        f.set(PropertyID.LABEL.key(), name.toUpperCase());
        f.set(PARENT, parent);
        f.set(ORDER, order);
        f.set(PropertyID.ICON.key(), name + ".png");
        return f;
    }

    private void show(PropFeature f, boolean parentMode) {
        area(design, "x", "root", 1.5);
        area(design, "a", "heat", 2);
        area(design, "b", "heat", 4);
        area(design, "c", "heat", 5);
        // An inactive area, kept out of the tree; test 4 uses it as a parent that cannot be found.
        area(design, "z", "root", 0).setActive(false);
        // An area with an empty name, also expected to stay out of the tree.
        area(design, "", "root", 0);
        Design inc = (Design) ModelPackage.create("Design");
        area(inc, "inc", "x", 1);
        ResourceSet set = new ResourceSetImpl();
        // Maps .mphdev to the XMI factory, so createResource yields resources for both designs and
        // the include by file name can resolve.
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mphdev", new XMIResourceFactoryImpl());
        set.createResource(URI.createURI("mem:/a.mphdev")).getContents().add(design);
        set.createResource(URI.createURI("mem:/b.mphdev")).getContents().add(inc);
        design.include().create("imp1", OperationID.IMPORT.getId()).set(PropertyID.FILE_NAME.key(), "b.mphdev");
        group = new DesignPhysicsAreaGroup(f, parentMode);
        group.setDesktop(new MphDesktopWindow(design));
        group.setProperties(new PropertySheet(() -> f));
        group.onShow();
        panel = (CsGridPanel) group.getContentPanel().getComponent("PanelTag");
    }

    private CsTree tree() {
        return panel.getTree("TreeTag");
    }

    private String label() {
        return panel.getLabel("ParentLabelTag").getText();
    }

    private void select(String id) {
        tree().setSelectedIds(new String[] { id });
    }

    private void run(String action) {
        ((CsToolBar) panel.getComponent("ToolBarTag")).getAction(action).run();
    }

    private static String dump(CsTreeNode<?> node) {
        // Dumps node ids, not labels, using the same "N(A B)" layout as elsewhere.
        StringBuilder sb = new StringBuilder(node.getId());
        for (CsTreeNode<?> c : node.getChildren()) {
            sb.append(c == node.getChildren()[0] ? "(" : " ").append(dump(c));
        }
        return node.getChildren().length == 0 ? sb.toString() : sb.append(")").toString();
    }

    @Test
    void parentModeNestsSortedAreasAndPlacesEditedArea() {
        show(me, true);
        // Siblings are ordered by sort order, so heat lists a(2) me(3) b(4) c(5); x (1.5) sits
        // among acoustics and heat, and the included inc hangs under x.
        assertEquals("(root(acoustics x(inc) heat(a me b c)))", dump(tree().getRoot()));
        assertArrayEquals(new String[] { "me" }, tree().getSelectedIds());
        assertEquals("##Heat Transfer", label());
    }

    @Test
    void moveUpAndDownTakeHalfwayOrderAndMoveNode() {
        me.set(ORDER, 1);
        show(me, true);
        String[] moves = { "Down", "Down", "Down", "Down", "Up", "Up", "Up", "Up" };
        // Down from 1 takes the midpoint with the next-but-one sibling, (2+4)/2 = 3, then (4+5)/2
        // = 4.5. Past the last sibling it becomes 5+1 = 6. Up goes back 4.5, then 3, then 2-1 = 1
        // before the first sibling. At either end a further move leaves the order unchanged.
        double[] orders = { 3, 4.5, 6, 6, 4.5, 3, 1, 1 };
        for (int i = 0; i < moves.length; i++) {
            run("MoveArea" + moves[i] + "Action");
            assertEquals(orders[i], me.getDouble(ORDER), "move " + i);
            if (i == 3) {
                // After the third Down, me is last under heat and the fourth Down does not move
                // it.
                assertEquals("heat(a b c me)", dump(tree().getNode("heat")));
            }
        }
        assertEquals("heat(me a b c)", dump(tree().getNode("heat")));
        assertArrayEquals(new String[] { "me" }, tree().getSelectedIds());
    }

    @Test
    void setAsParentTakesSelectedAreaButNotItself() {
        show(me, true);
        select("x");
        run("set_parent_action");
        assertEquals("x", me.getString(PARENT));
        assertEquals("(root(acoustics x(inc me) heat(a b c)))", dump(tree().getRoot()));
        assertEquals("##X", label());
        // The selection is now me itself, so a second set-as-parent changes nothing, because an
        // area cannot be its own parent.
        run("set_parent_action");
        assertEquals("x", me.getString(PARENT));
        select("root");
        run("set_parent_action");
        // Choosing root makes me a top-level area, sorted last by its order 3, and the label
        // switches to the root's.
        assertEquals("(root(acoustics x(inc) heat(a b c) me))", dump(tree().getRoot()));
        assertEquals("#Root", label());
    }

    @Test
    void parentOutsideTheTreeGivesNoNodeUntilSetAgain() {
        me.set(PARENT, "z");
        show(me, true);
        // Parent z is inactive and so not in the tree; me gets no node and the label is just "#".
        assertNull(tree().getNode("me"));
        assertEquals("#", label());
        select("x");
        run("set_parent_action");
        // Setting a parent that is in the tree brings me back as a node under it.
        assertEquals("x(inc me)", dump(tree().getNode("x")));
    }

    @Test
    void propertyChangeRereadsUntilHidden() {
        show(me, true);
        me.set(ORDER, 9);
        // An order change while shown rebuilds the tree and moves me after c.
        assertEquals("heat(a b c me)", dump(tree().getNode("heat")));
        group.onHide();
        me.set(ORDER, 0);
        // Hidden, the group ignores changes; onShow rereads the order and me moves to the front.
        assertEquals("heat(a b c me)", dump(tree().getNode("heat")));
        group.onShow();
        assertEquals("heat(me a b c)", dump(tree().getNode("heat")));
    }

    @Test
    void areaModeSelectsAndSetsFeaturesArea() {
        PropFeature f = design.physicsFeature().create("f1", OperationID.DOMAIN_FEATURE.getId());
        f.set(AREA, "b");
        show(f, false);
        // In area mode no separate root node is shown, so the top-level areas hang directly from
        // the tree's root.
        assertEquals("(acoustics x(inc) heat(a me b c))", dump(tree().getRoot()));
        assertArrayEquals(new String[] { "b" }, tree().getSelectedIds());
        assertEquals("##B", label());
        // Area mode offers no move actions.
        assertNull(((CsToolBar) panel.getComponent("ToolBarTag")).getAction("MoveAreaUpAction"));
        select("acoustics");
        run("set_parent_action");
        assertEquals("acoustics", f.getString(AREA));
        assertEquals("##Acoustics", label());
        f.set(AREA, "x");
        // In area mode a later change to the feature's area does not update the label.
        assertEquals("##Acoustics", label());
    }

    @Test
    void areaCreatedByTheActionAndNamedShowsUnderTheRoot() {
        GuiOperationManager.register(new DesignGuiOperationProvider());
        MphDesktopWindow desktop = new MphDesktopWindow(design);
        desktop.addActionContributor(new DesignActionContributor());
        ((DesignOperationAction) desktop.getActionManager().getAction("design_PhysicsArea")).run(desktop, design.physicsArea());
        // Index 0 is me, so index 1 is the area the action just created.
        PropFeature pa = design.physicsArea().features().get(1);
        group = (DesignPhysicsAreaGroup) ((DesignGuiOperation) GuiOperationManager
            .createFeatureData(OperationType.DESIGN, pa.getOperationID())).getFeatureGroups(pa)[0];
        group.setDesktop(desktop);
        group.setProperties(new PropertySheet(() -> pa));
        group.onShow();
        panel = (CsGridPanel) group.getContentPanel().getComponent("PanelTag");
        pa.set(PropertyID.NAME.key(), "pipes");
        // Once the new area gets a name it appears under root, as the default parent.
        assertEquals("root", tree().getNode("pipes").getParent().getId());
    }
}
