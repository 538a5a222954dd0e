/*
 * Puts a design with three material groups into an in-memory EMF resource set and adds an included
 * design. It then opens a DesignMaterialGroup on the brass feature and drives its tree, name field
 * and toolbar the way a user would. Each group's category is a slash-separated path, such as
 * "Metals/Alloys", which the tree turns into nested nodes under "Root". show() must run before any
 * helper that reads the panel, since it builds the group and looks up the panel.
 */
package com.zentaria.guidesign;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.design.util.link.b;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.propwidgets.PropertySheet;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

class DesignMaterialGroupTest {

    /**
     * The category path of a material group is stored under the parent-area property key.
     */
    private static final String CAT = PropertyID.PARENT_AREA.key();
    private final ResourceSet set = new ResourceSetImpl();
    /**
     * Field initialisers run in order, so the set exists before the design and the design before
     * the groups, which get tags mg0, mg1, mg2 from the list size.
     */
    private final Design design = design(set, "mem:/a.mphdev");
    private final PropFeature brass = group(design, "Brass", "Metals/Alloys");
    private final PropFeature wood = group(design, "Wood", "Mine");
    private final PropFeature cork = group(design, "Cork", "Mine/Sub");
    private DesignMaterialGroup mg;
    private CsGridPanel panel;

    private static Design design(ResourceSet set, String uri) {
        Design d = (Design) ModelPackage.create("Design");
        Resource r = new ResourceImpl(URI.createURI(uri));
        set.getResources().add(r);
        r.getContents().add(d);
        return d;
    }

    private static PropFeature group(Design d, String label, String category) {
        // Tags come from the current list size, which is unique here only because no test removes
        // a group.
        PropFeature f = d.materialGroup().create("mg" + d.materialGroup().features().size(), OperationID.MATERIAL.getId());
        f.set(PropertyID.LABEL.key(), label);
        f.set(CAT, category);
        return f;
    }

    private void show() {
        // Zinc gives MaterialGroup1 a design leaf, which the editable-name and create-new-parent
        // tests depend on.
        group(design, "Zinc", "Metals/MaterialGroup1");
        Design inc = design(set, "mem:/b.mphdev");
        group(inc, "Glass", "Shared");
        // Duplicates the host's Wood/Mine, so the tree check shows the same leaf appears only
        // once.
        group(inc, "Wood", "Mine");
        // The include names b.mphdev, the URI under which the second design was put into the same
        // resource set.
        design.include().create("imp1", OperationID.IMPORT.getId()).set(PropertyID.FILE_NAME.key(), "b.mphdev");
        mg = new DesignMaterialGroup(brass);
        mg.setDesktop(new MphDesktopWindow(design));
        // The property sheet hands out brass, the feature whose category the actions change.
        mg.setProperties(new PropertySheet(() -> brass));
        mg.onShow();
        panel = (CsGridPanel) mg.getContentPanel().getComponent("PanelTag");
    }

    private CsTree tree() {
        return panel.getTree("TreeTag");
    }

    private CsTextField name() {
        return panel.getTextField("TextFieldTag");
    }

    private void select(String id) {
        tree().setSelectedIds(new String[] { id });
    }

    private void run(String action) {
        ((CsToolBar) panel.getComponent("ToolBarTag")).getAction(action).run();
    }

    private String rename(String id, String text) {
        select(id);
        name().fireFocus(true);
        // The text is typed between focus-in and focus-out, so the group sees the name as
        // committed by focus loss.
        name().b(text);
        name().fireFocus(false);
        // Returns what the field shows after the commit, which is the old name when a new one is
        // refused.
        return name().o();
    }

    private static String dump(CsTreeNode<?> node) {
        StringBuilder sb = new StringBuilder(node.getLabel());
        for (CsTreeNode<?> c : node.getChildren()) {
            // The first child opens "(" and later children are separated by spaces, so a node with
            // children A and B prints as "N(A B)".
            sb.append(c == node.getChildren()[0] ? "(" : " ").append(dump(c));
        }
        // A leaf prints as its bare label. The tree root's label is empty, so a full dump starts
        // with "(".
        return node.getChildren().length == 0 ? sb.toString() : sb.append(")").toString();
    }

    @Test
    void treeListsLibrariesDesignAndIncludedGroupsSortedOnceAndSelectsFeature() {
        show();
        // Design, included and other groups merge into one sorted tree, and the duplicate Wood
        // shows once.
        assertEquals("(Root(Gases(Air) Metals(Alloys(Brass Steel) Copper MaterialGroup1(Zinc)) "
                + "Mine(Sub(Cork) Wood) Shared(Glass)))", dump(tree().getRoot()));
        assertArrayEquals(new String[] { "Root/Metals/Alloys/Brass" }, tree().getSelectedIds());
        assertEquals("material.png", tree().getNode("Root/Metals/Alloys/Brass").getIcon().getName());
        assertEquals("Brass", name().o());
    }

    @Test
    void groupNameEditableOnlyWhenAllLeavesAssignable() {
        show();
        // A group name is editable only when every leaf under it is a design group: Mine and
        // MaterialGroup1 qualify, while Metals, Shared, Root and the leaf Air do not.
        String[][] cases = { { "Root/Mine", "true" }, { "Root/Metals", "false" }, { "Root/Shared", "false" },
                { "Root/Metals/MaterialGroup1", "true" }, { "Root", "false" }, { "Root/Gases/Air", "false" } };
        for (String[] c : cases) {
            select(c[0]);
            // The name field always shows the last path segment of the selected node.
            assertEquals(c[0].substring(c[0].lastIndexOf('/') + 1), name().o());
            assertEquals(Boolean.parseBoolean(c[1]), name().P(), c[0]);
        }
    }

    @Test
    void setAsParentMovesFeatureToSelectedGroup() {
        show();
        select("Root/Metals/MaterialGroup1");
        run("set_parent_action");
        assertEquals("Metals/MaterialGroup1", brass.getString(CAT));
        assertArrayEquals(new String[] { "Root/Metals/MaterialGroup1/Brass" }, tree().getSelectedIds());
        select("Root");
        run("set_parent_action");
        // Choosing Root clears the category to the empty string.
        assertEquals("", brass.getString(CAT));
        select("Root/Gases/Air");
        run("set_parent_action");
        // Air is not a group, so choosing it leaves the category unchanged at "".
        assertEquals("", brass.getString(CAT));
    }

    @Test
    void createNewParentMakesUniqueGroupUnderSelection() {
        show();
        select("Root/Metals");
        run("create_new_parent_action");
        // MaterialGroup1 already exists under Metals, so the new group becomes MaterialGroup2 and
        // brass moves into it.
        assertEquals("Metals/MaterialGroup2", brass.getString(CAT));
        assertArrayEquals(new String[] { "Root/Metals/MaterialGroup2" }, tree().getSelectedIds());
        select("Root");
        run("create_new_parent_action");
        // No MaterialGroup1 exists at the top level, so the new top-level group takes number 1.
        assertEquals("MaterialGroup1", brass.getString(CAT));
    }

    @Test
    void renameRewritesLeafCategoriesAndRefusesBadNames() {
        show();
        // An empty name and a name holding '/' are both refused; the field shows "Mine" again and
        // wood keeps its category.
        assertEquals("Mine", rename("Root/Mine", ""));
        assertEquals("Mine", rename("Root/Mine", "A/B"));
        assertEquals("Mine", wood.getString(CAT));
        rename("Root/Mine/Sub", "Deep");
        // Renaming a nested group rewrites only that path segment in each leaf below it.
        assertEquals("Mine/Deep", cork.getString(CAT));
        rename("Root/Mine", "Ours");
        assertEquals("Ours", wood.getString(CAT));
    }

    @Test
    void propertyChangeRebuildsTreeUntilHidden() {
        show();
        brass.set(PropertyID.LABEL.key(), "Bronze");
        assertTrue(tree().containsNode("Root/Metals/Alloys/Bronze"));
        assertFalse(tree().containsNode("Root/Metals/Alloys/Brass"));
        // A label change rebuilds the tree and keeps the edited feature selected under its new
        // label.
        assertArrayEquals(new String[] { "Root/Metals/Alloys/Bronze" }, tree().getSelectedIds());
        mg.onHide();
        brass.set(PropertyID.LABEL.key(), "Tin");
        // After onHide the group no longer listens, so the tree keeps the old label.
        assertTrue(tree().containsNode("Root/Metals/Alloys/Bronze"));
    }

    @Test
    void unknownLibraryFails() {
        // LIBRARIES is shared static state, so the extra name is removed in finally even when the
        // assertion fails.
        b.LIBRARIES.add("Unobtainium");
        try {
            assertThrows(FlException.class, this::show);
        } finally {
            b.LIBRARIES.remove("Unobtainium");
        }
    }
}
