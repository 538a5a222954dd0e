/*
 * A property-sheet group that shows every physics area as a tree and lets the user pick one for
 * the edited feature. In parent-area mode the feature is itself an area: the tree shows it under
 * its chosen parent, and toolbar actions either reorder it among its siblings by rewriting its
 * sort order or make the selected node its parent. In the other mode the selected node becomes the
 * feature's physics-area reference. setProperties supplies the feature, and onShow rebuilds the
 * tree from built-in, own-design and included-design areas. It then calls readValues, which places
 * the node and syncs the selection and parent label; each action writes one property and calls
 * readValues again.
 */
package com.zentaria.guidesign;

import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.util.PropertyID;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager;
import com.zentaria.guimph.modnav.ModelNavigatorPhysicsPane;
import com.zentaria.guimph.modnav.NavigatorItem;
import com.zentaria.guimph.modnav.PhysicsArea;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.events.IPropertyEventHandler;
import com.zentaria.model.internal.events.PROPERTY_EVENT_TYPES;
import com.zentaria.model.internal.events.PropertyEvent;
import com.zentaria.nativeutil.properties.IEntityProperties;
import com.zentaria.propwidgets.PropertySheet;
import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DesignPhysicsAreaGroup
extends FeatureGroup
implements IPropertyEventHandler
{
    /**
     * Tree node for the edited area in parent-area mode; it is null until readValues places it,
     * and is reset to null whenever the name or parent makes placement impossible.
     */
    private CsTreeNode<NavigatorItem> node;
    /**
     * The entity whose properties are edited, set by setProperties and cleared by clearProperties;
     * most methods assume it is non-null, so they may run only while a property sheet is attached.
     */
    private PropFeature feature;
    private CsGridPanel panel;
    /**
     * Selects the mode: true edits an area's own parent and order, false edits which area a
     * feature refers to.
     */
    private boolean parentArea;

    public DesignPhysicsAreaGroup(PropFeature feature, boolean parentArea) {
        super("AreaGroup", parentArea ? "Parent_area" : "Physics_area", !parentArea, 
            parentArea);
        this.parentArea = parentArea;
        // The feature is only set while the tree is populated here
        try {
            this.feature = feature;

            this.panel = new CsGridPanel("PanelTag", null);
            addPanel(this.panel);

            this.panel.setHorizontalGap(1);
            this.panel.setVerticalGap(1);

            this.panel.fillParent();

            CsAction[] actions;
            // Reordering applies only when the edited feature is itself an area, so the move
            // actions exist only in parent-area mode.
            if (parentArea) {
                actions = new CsAction[] {
                    new MoveUpAction(), new MoveDownAction(), 
                    new SetParentAction() };
            } else {
                actions = new CsAction[] { new SetParentAction() };
            }
            CsToolBar toolbar = 
                CsToolBarManager.createToolbar("ToolBarTag", actions, 
                CsToolBar.Orientation.HORIZONTAL);
            CsTree tree = 
                new CsTree("TreeTag", CsTree.Size.MEDIUM, 
                CsTree.Size.LARGE, CsTree.SelectionMode.SINGLE);

            tree.addToolBar(toolbar.getControl());

            CsMenuManager menuManager = new CsMenuManager();
            menuManager.addMenu("tree", "Tree", null);
            // The action id matches the one SetParentAction passes to its superclass, so the
            // tree's menu offers the same set-as-parent command as the toolbar.
            menuManager.addAction("set_parent_action", "tree");

            tree.setMenuManager(menuManager);

            populateTree(tree);

            // pos gives each component the next index, from 0 for the tree to 3 for the parent
            // label, with 0 always as the other index.
            int pos = 0;
            this.panel.addComponent(tree, pos++, 0);
            this.panel.addComponent(toolbar, pos++, 0);
            this.panel.addComponent(new CsDivider("Parent_area"), pos++, 0);

            this.panel.addComponent(new CsLabel("ParentLabelTag", ""), pos++, 0);
        } finally {
            // Clearing the feature here makes readValues return early until setProperties supplies
            // a feature again.
            this.feature = null;
        }
    }

    private void populateTree(CsTree tree)
    {
        // The TreeSet drops any area that the comparator rates equal to one it already holds;
        // because built-in areas go in first, they win over an equally ranked area from the design
        // or its includes.
        Collection areas = 
            new TreeSet(new AbstractBuilderNavigatorInfoProvider.PhysicsAreaComparator());
        areas.addAll(
            ModelNavigatorPhysicsInfoManager.getPhysicsAreas(
            ModelNavigatorPhysicsInfoManager.PROVIDERS.BUILTIN));

        // collectAreas skips this.feature itself, so in parent-area mode the edited area is left
        // out here and readValues places it separately.
        areas.addAll(collectAreas((Design)this.feature.getModel()));

        areas.addAll(collectIncludedAreas());

        CsTreeNode root = tree.getRoot();
        // A node carrying the root id is added so that containsNode can find the root and offer it
        // as a parent; in the other mode, top-level areas sit directly under the tree's own root.
        if (this.parentArea) {
            CsTreeNode designRoot = new CsTreeNode(getRootLabel(), "Root", new CsIcon("zentaria_small.png"));
            root.addChild(designRoot);
            root = designRoot;
        }

        List children = new ArrayList();
        // Building starts from areas whose parent id is the root id, so an area whose parent chain
        // never reaches the root gets no node.
        children.addAll(buildNodes(tree, root, getRootLabel(), areas));

        Collections.sort(children, new ModelNavigatorPhysicsPane.NodeComparator());

        root.addChildren((CsTreeNode[])children.toArray(new CsTreeNode[0]));
    }

    /**
     * Recursively builds nodes for the areas whose parent id equals parentLabel. Each matched area
     * is removed from the shared candidateAreas collection, so it is placed at most once and later
     * searches shrink. For example, with A (parent root) and B (parent A), the root call takes A,
     * the nested call for A takes B, and the collection ends empty.
     */
    private List<CsTreeNode<NavigatorItem>> buildNodes(CsTree tree, CsTreeNode<?> parent, String parentLabel, Collection<PhysicsArea> candidateAreas)
    {
        List<PhysicsArea> matchingAreas = new ArrayList<PhysicsArea>();

        for (PhysicsArea area : candidateAreas) {
            if ((parentLabel != null) && (parentLabel.equals(area.getParentId()))) {
                matchingAreas.add(area);
            }
        }

        candidateAreas.removeAll(matchingAreas);

        List res = new ArrayList();
        for (PhysicsArea area : matchingAreas) {
            CsIcon icon = area.getIcon();
            if (icon == null) {
                // An area without its own icon takes the icon of the node it hangs under.
                icon = parent.getIcon();
            }

            CsTreeNode child = new CsTreeNode(area.getId(), area.getLabel(), icon);
            child.setData(area);

            List children = new ArrayList();

            children.addAll(buildNodes(tree, child, child.getId(), candidateAreas));

            Collections.sort(children, new ModelNavigatorPhysicsPane.NodeComparator());

            child.addChildren((CsTreeNode[])children.toArray(new CsTreeNode[0]));

            res.add(child);
        }

        // Siblings are returned in the navigator pane's node order.
        Collections.sort(res, new ModelNavigatorPhysicsPane.NodeComparator());

        return res;
    }

    /**
     * Turns the design's active physics-area features into PhysicsArea values, skipping the
     * feature being edited and any feature with an empty name, and returns them in item-comparator
     * order. Only this design's own features are read.
     */
    private Collection<PhysicsArea> collectAreas(Design design)
    {
        ArrayList res = new ArrayList();
        for (PropFeature feat : design.physicsArea()) {
            if ((feat != this.feature) && (feat.isActive())) {
                String name = feat.getString(PropertyID.NAME.key());
                if (name.length() != 0)
                {
                    // The label gets the same "#" prefix that readValues and updateParentLabel put
                    // on the text they display.
                    String label = "#" + feat.getString(PropertyID.LABEL.key());

                    String parentLabel = feat.getString(PropertyID.PARENT_AREA.key());
                    double sortOrder = feat.getDouble(PropertyID.SORT_ORDER.key());
                    String iconSpec = feat.getString(PropertyID.ICON.key());

                    PhysicsArea area = 
                        new PhysicsArea(name, label, new CsIcon(iconSpec), sortOrder, parentLabel);

                    res.add(area);
                }
            }
        }
        Collections.sort(res, new NavigatorItem.ItemComparator());
        return res;
    }

    /**
     * Gathers the areas of each active include of the edited feature's design, skipping includes
     * whose operation has no design. Only one level is read, because collectAreas does not follow
     * an included design's own includes.
     */
    private Collection<PhysicsArea> collectIncludedAreas()
    {
        Design design = (Design)this.feature.getModel();

        List res = new ArrayList();

        for (Iterator iterator = design.include().iterator(); iterator.hasNext(); ) {
            PropFeature includeFeature = (PropFeature)iterator.next();
            if (includeFeature.isActive()) {
                IncludeOperation includeOperation = 
                    (IncludeOperation)includeFeature.getOperation();

                Design includedDesign = includeOperation.getDesign();
                if (includedDesign != null) {
                    res.addAll(collectAreas(includedDesign));
                }
            }
        }

        Collections.sort(res, new NavigatorItem.ItemComparator());

        return res;
    }

    @Override
    public void readValues()
    {
        super.readValues();

        // With no feature attached, as during construction or after clearProperties, there is
        // nothing to read.
        if (this.feature == null) {
            return;
        }
        try
        {
            // beginUpdate is paired with endUpdate in the finally block, so the panel leaves
            // update mode even if reading a property throws.
            this.panel.beginUpdate();

            if (this.parentArea)
            {
                // The old node is removed first so that a changed name, parent or sort order takes
                // effect, and so the name check below does not find this area's own previous node.
                if (this.node != null) {
                    this.node.getParent().removeChild(this.node);
                }
                this.node = null;

                String name = this.feature.getString(PropertyID.NAME.key());
                // An empty name, a name already in the tree (for example one used by another
                // area), or a parent that is not in the tree, gets no node.
                if ((name.length() > 0) && (!getTree().containsNode(name))
                    && (getTree().containsNode(this.feature.getString(PropertyID.PARENT_AREA.key())))) {
                    double sortOrder = 
                        this.feature.getDouble(PropertyID.SORT_ORDER.key());
                    String areaLabel = this.feature.getString(PropertyID.LABEL.key());
                    String parentLabel = 
                        this.feature.getString(PropertyID.PARENT_AREA.key());
                    String iconSpec = this.feature.getString(PropertyID.ICON.key());
                    CsTree tree = getTree();

                    this.node = 
                        new CsTreeNode(name, "#" + areaLabel, new CsIcon(iconSpec));

                    this.node.setData(
                        new PhysicsArea(name, areaLabel, new CsIcon(iconSpec), sortOrder, parentLabel));

                    // The insertion index is found by sorting the new node together with its
                    // future siblings. For example, if one existing sibling ranks before the new
                    // node and one after, the sorted list is [before, new, after] and the node is
                    // inserted at index 1.
                    List newSiblings = new ArrayList();
                    newSiblings.add(this.node);

                    // The condition above guarantees that this parent node exists.
                    CsTreeNode parent = tree.getNode(parentLabel);

                    Collections.addAll(newSiblings, parent.getChildren());
                    Collections.sort(newSiblings, new ModelNavigatorPhysicsPane.NodeComparator());

                    int pos = newSiblings.indexOf(this.node);

                    parent.insertChild(pos, this.node);
                }
            }

            // Selection and label are refreshed after placement, because both look up this.node
            // and the tree's current nodes.
            syncTreeSelection();

            updateParentLabel();
        } finally {
            this.panel.endUpdate();
        }
    }

    private static String getRootLabel()
    {
        return PhysicsArea.ROOT_ID;
    }

    @Override
    public void setProperties(PropertySheet sheet)
    {
        if (sheet != null) {
            IEntityProperties props = sheet.getProperties();
            if (props != null)
                this.feature = (PropFeature)props.getEntity();
        }
        super.setProperties(sheet);
    }

    @Override
    public void clearProperties(PropertySheet sheet)
    {
        this.feature = null;
        super.clearProperties(sheet);
    }

    /**
     * Selects the edited area's own node in parent-area mode, or otherwise the node named by the
     * physics-area reference; nothing changes when that node is not in the tree.
     */
    private void syncTreeSelection()
    {
        CsTree tree;
        if (this.parentArea) {
            if (this.node != null)
                getTree().setSelectedIds(new String[] { this.node.getId() });
        }
        else {
            String ref = this.feature.getString(PropertyID.PHYSICS_AREA.key());
            tree = getTree();
            if (tree.containsNode(ref))
                tree.setSelectedIds(new String[] { ref });
        }
    }

    private CsTree getTree()
    {
        return this.panel.getTree("TreeTag");
    }

    /**
     * Shows the label of the parent area (in parent-area mode, only when the area has a node) or
     * of the referenced area. The label stays empty when that reference is empty or missing from
     * the tree.
     */
    private void updateParentLabel() {
        String lbl = "";
        CsTree tree = getTree();

        String ref = null;
        if (this.parentArea) {
            String name = this.feature.getString(PropertyID.NAME.key());
            if ((this.node != null) && (tree.containsNode(name)))
                ref = this.feature.getString(PropertyID.PARENT_AREA.key());
        }
        else {
            ref = this.feature.getString(PropertyID.PHYSICS_AREA.key());
        }

        if ((ref != null) && (ref.length() > 0) && (tree.containsNode(ref))) {
            lbl = lbl + tree.getNode(ref).getLabel();
        }

        this.panel.getLabel("ParentLabelTag").setText("#" + lbl);
    }

    @Override
    public void onShow()
    {
        super.onShow();

        // The tree is emptied and rebuilt on every show so that areas added, renamed or
        // deactivated while it was hidden are picked up; populateTree reads the feature's design,
        // so setProperties must have run first.
        CsTreeNode root = getTree().getRoot();
        root.removeChildren(root.getChildren());

        populateTree(getTree());

        readValues();

        // Only parent-area mode listens for property changes, so that any edit to the area feature
        // re-runs readValues and moves its node; onHide removes the same registration.
        if (!this.parentArea) {
            return;
        }

        ((MphDesktopWindow)getDesktop()).getModel()
            .getModelEventManager().addPropertyClientEventHandler(
            this.feature, 
            PROPERTY_EVENT_TYPES.ANYPROPERTY, 
            this);
    }

    @Override
    public void onHide()
    {
        super.onHide();

        // Mirrors onShow, since the area-reference mode never registered a handler.
        if (!this.parentArea) {
            return;
        }

        ((MphDesktopWindow)getDesktop()).getModel()
            .getModelEventManager().removePropertyClientEventHandler(
            this.feature, 
            PROPERTY_EVENT_TYPES.ANYPROPERTY, 
            this);
    }

    /**
     * Any property change of the registered feature re-reads everything rather than checking which
     * property changed.
     */
    public void handleEvent(PropertyEvent event)
    {
        readValues();
    }

    public boolean disposeOnUndoRedo()
    {
        return true;
    }

    public boolean triggerDuringUndoRedo()
    {
        return false;
    }

    /**
     * Moves the edited area one rank later by giving it a sort order halfway between the first
     * later sibling with a larger order and the next sibling larger than that one. With sibling
     * orders [1 (this), 1, 3, 5], the first loop skips the second 1 and stops at 3, the second
     * finds 5, and the new order is 3 + (5 - 3) / 2 = 4.
     */
    private class MoveDownAction extends CsAction {
        private MoveDownAction() {
            super("MoveAreaDownAction", "Move_down", new CsIcon("movedown.png"));
        }

        protected void performAction()
        {
            if ((DesignPhysicsAreaGroup.this.node == null) || (DesignPhysicsAreaGroup.this.node.getParent() == null) || (DesignPhysicsAreaGroup.this.node.getParent().getChildren() == null)) {
                return;
            }

            List siblings = Arrays.asList(DesignPhysicsAreaGroup.this.node.getParent().getChildren());

            // A lone child, or the last child, has nowhere further down to go.
            if (siblings.size() <= 1) {
                return;
            }
            int pos = siblings.indexOf(DesignPhysicsAreaGroup.this.node);
            int num = siblings.size();
            if (pos == num - 1) {
                return;
            }

            double mySortOrder = DesignPhysicsAreaGroup.this.node
                .getData().getSortOrder();
            int posAbove = pos + 1;
            double otherSortOrder = 
                ((NavigatorItem)((CsTreeNode)siblings.get(posAbove)).getData())
                .getSortOrder();

            // Skip siblings that do not sort after this area
            while ((posAbove < num - 1) && (otherSortOrder <= mySortOrder))
            {
                otherSortOrder = ((NavigatorItem)((CsTreeNode)siblings.get(++posAbove)).getData()).getSortOrder();
            }

            double nextSortOrder = otherSortOrder;
            if (posAbove < num - 1) {
                nextSortOrder = ((NavigatorItem)((CsTreeNode)siblings.get(++posAbove)).getData()).getSortOrder();
                while ((posAbove < num - 1) && (nextSortOrder <= otherSortOrder))
                {
                    nextSortOrder = ((NavigatorItem)((CsTreeNode)siblings.get(++posAbove)).getData()).getSortOrder();
                }
            }

            // When no larger order follows, a gap of 2 is assumed so the midpoint lands 1 above.
            // For example, with [1, 2 (this), 5], both values are 5 and the new order is 5 + 1 =
            // 6.
            if (otherSortOrder == nextSortOrder) {
                nextSortOrder = otherSortOrder + 2.0D;
            }

            double newSortOrder = otherSortOrder + (nextSortOrder - otherSortOrder) / 2.0D;

            // The tree order follows from the new sort order once readValues re-inserts the node.
            DesignPhysicsAreaGroup.this.feature.set(PropertyID.SORT_ORDER.key(), newSortOrder);
            DesignPhysicsAreaGroup.this.readValues();
        }

        public UndoType getUndoType()
        {
            return UndoType.DEFAULT;
        }
    }

    /**
     * Mirror of MoveDownAction toward earlier siblings. With orders [1, 3, 5 (this)], the first
     * earlier sibling below 5 is 3, the next one below 3 is 1, and the new order is 1 + (3 - 1) /
     * 2 = 2.
     */
    private class MoveUpAction extends CsAction {
        private MoveUpAction() {
            super("MoveAreaUpAction", "Move_up", new CsIcon("moveup.png"));
        }

        protected void performAction()
        {
            if ((DesignPhysicsAreaGroup.this.node == null) || (DesignPhysicsAreaGroup.this.node.getParent() == null) || (DesignPhysicsAreaGroup.this.node.getParent().getChildren() == null)) {
                return;
            }

            List siblings = Arrays.asList(DesignPhysicsAreaGroup.this.node.getParent().getChildren());

            if (siblings.size() <= 1) {
                return;
            }
            int pos = siblings.indexOf(DesignPhysicsAreaGroup.this.node);
            if (pos == 0) {
                return;
            }

            double mySortOrder = DesignPhysicsAreaGroup.this.node
                .getData().getSortOrder();
            int posBelow = pos - 1;
            double otherSortOrder = 
                ((NavigatorItem)((CsTreeNode)siblings.get(posBelow)).getData())
                .getSortOrder();

            // Skip siblings that do not sort before this area
            while ((posBelow > 0) && (otherSortOrder >= mySortOrder))
            {
                otherSortOrder = 
                    ((NavigatorItem)((CsTreeNode)siblings.get(--posBelow)).getData())
                    .getSortOrder();
            }

            double nextSortOrder = otherSortOrder;
            if (posBelow > 0) {
                nextSortOrder = 
                    ((NavigatorItem)((CsTreeNode)siblings.get(--posBelow)).getData())
                    .getSortOrder();
                while ((posBelow > 0) && (nextSortOrder >= otherSortOrder))
                {
                    nextSortOrder = 
                        ((NavigatorItem)((CsTreeNode)siblings.get(--posBelow)).getData())
                        .getSortOrder();
                }
            }

            // When no smaller order precedes, as in [3, 5 (this)], the lower bound becomes 3 - 2 =
            // 1 and the new order is 1 + (3 - 1) / 2 = 2.
            if (otherSortOrder == nextSortOrder) {
                nextSortOrder = otherSortOrder - 2.0D;
            }

            double newSortOrder = nextSortOrder + (otherSortOrder - nextSortOrder) / 2.0D;

            DesignPhysicsAreaGroup.this.feature.set(PropertyID.SORT_ORDER.key(), newSortOrder);
            DesignPhysicsAreaGroup.this.readValues();
        }

        public UndoType getUndoType()
        {
            return UndoType.DEFAULT;
        }
    }

    /**
     * Applies the first selected tree node, either as the edited area's parent (parent-area mode)
     * or as the feature's physics area. It then re-reads so that the node moves and the label
     * updates.
     */
    private class SetParentAction extends CsAction {
        private SetParentAction() {
            super("set_parent_action", "Set_as_parent", new CsIcon("add_row.png"));
        }

        protected void performAction()
        {
            CsTree tree = DesignPhysicsAreaGroup.this.getTree();

            String[] selectedKeys = tree.getSelectedIds();
            // No selection, or a selected id that is no longer in the tree, leaves the feature
            // unchanged.
            if ((selectedKeys == null) || (selectedKeys.length == 0)) {
                return;
            }

            String selectedKey = selectedKeys[0];
            if ((selectedKey == null) || (!tree.containsNode(selectedKey))) {
                return;
            }

            if (DesignPhysicsAreaGroup.this.parentArea) {
                // Picking the area's own node as its parent is ignored.
                if (selectedKey.equals(DesignPhysicsAreaGroup.this.feature.getString(PropertyID.NAME.key()))) {
                    return;
                }
                DesignPhysicsAreaGroup.this.feature.set(PropertyID.PARENT_AREA.key(), selectedKey);
            } else {
                DesignPhysicsAreaGroup.this.feature.set(PropertyID.PHYSICS_AREA.key(), selectedKey);
            }

            DesignPhysicsAreaGroup.this.readValues();
        }

        public UndoType getUndoType()
        {
            return UndoType.DEFAULT;
        }
    }
}
