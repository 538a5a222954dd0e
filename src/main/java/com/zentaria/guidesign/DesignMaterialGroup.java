/*
 * Builds a property panel for one material group feature: a tree of all material group paths
 * gathered from libraries, the edited design and its directly included designs, plus two actions
 * and a name field. Each tree node holds a GroupEntry keyed by its separator-joined path; a
 * TreeSet whose comparator also knows direct parenthood removes duplicates, and buildSubtree links
 * each entry under its parent. Edits only write PARENT_AREA on features. setProperties and
 * clearProperties set and clear the edited feature; onShow rebuilds and registers for property
 * events, and each event rebuilds the tree and reselects the edited node.
 */
package com.zentaria.guidesign;

import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.util.PropertyID;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.MaterialModel;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.events.IPropertyEventHandler;
import com.zentaria.model.internal.events.PROPERTY_EVENT_TYPES;
import com.zentaria.model.internal.events.PropertyEvent;
import com.zentaria.model.internal.physics.PhysicalQuantityManager;
import com.zentaria.nativeutil.properties.IEntityProperties;
import com.zentaria.propwidgets.PropertySheet;
import com.zentaria.util.classes.UndoType;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.methods.i;
import com.zentaria.widgets.CsDivider;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsTextField;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.events.CsFocusEvent;
import com.zentaria.widgets.events.CsTreeEvent;
import com.zentaria.widgets.events.ICsFocusListener;
import com.zentaria.widgets.events.ICsTreeListener;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsToolBarManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * This class displays the materialGroup properties for interactive editing in the GUI. Materials appear in the list of libraries and
 * designs. This list is a tree.
 *
 */
public class DesignMaterialGroup extends FeatureGroup implements IPropertyEventHandler {
    
    private CsGridPanel gridPanel;
    /**
     * Tree node for the edited feature itself, swapped into the tree by buildSubtree so it carries
     * the material.png icon; it must be recreated whenever the feature's label or parent changes.
     */
    private CsTreeNode<GroupEntry> materialNode;
    /**
     * The edited material group; set by setProperties, cleared by clearProperties and at the end
     * of the constructor, and checked for null by most methods before use.
     */
    private PropFeature feature;

    public DesignMaterialGroup(PropFeature editedFeature) {
        super("MaterialGroup", "Parent_categories_for_groups", false, true);
        // The initial tree is built for editedFeature, which must be non-null for createModelNode;
        // the finally block then clears both fields, so the panel holds no feature until
        // setProperties.
        try {
            feature = editedFeature;
            materialNode = createModelNode();

            gridPanel = new CsGridPanel("PanelTag", null);
            addPanel(gridPanel);
            gridPanel.setHorizontalGap(1);
            gridPanel.setVerticalGap(1);
            gridPanel.fillParent();

            CsAction setParentAction = new SetParentAction();
            CsAction createParentAction = new CreateParentAction();
            // Both actions sit on the toolbar and are also added by their ids to the tree's
            // context menu below.
            CsToolBar toolbar = CsToolBarManager.createToolbar("ToolBarTag", new CsAction[] { setParentAction, createParentAction }, CsToolBar.Orientation.HORIZONTAL);

            // Add the tree view components.
            CsTree materialTree = new CsTree("TreeTag", CsTree.Size.MEDIUM, CsTree.Size.LARGE, CsTree.SelectionMode.SINGLE);
            materialTree.addToolBar(toolbar.getControl());
            CsMenuManager treeMenu = new CsMenuManager();
            treeMenu.addMenu("tree", "Tree", null);
            treeMenu.addAction("set_parent_action", "tree");
            treeMenu.addAction("create_new_parent_action", "tree");
            materialTree.setMenuManager(treeMenu);
            buildTree(materialTree);
            materialTree.a(new ICsTreeListener() {
                @Override
                public void treeSelectionChanged(CsTreeEvent e) {
                    // Show the selected name and whether it may be renamed
                    CsTreeNode<GroupEntry> node = getSelectedNode();
                    if (node == null) {
                        return;
                    }
                    getNameField().b(node.getData().getName());
                    getNameField().c(hasOnlyEmptyGroups(node));
                }
            });

            // Rows: tree 0, toolbar 1, divider 2, name field 3.
            int row = 0;
            gridPanel.addComponent(materialTree, row++, 0);
            gridPanel.addComponent(toolbar, row++, 0);

            CsTextField nameTF = new CsTextField("TextFieldTag", CsTextField.Width.c);
            nameTF.c(false);
            nameTF.a(new ICsFocusListener() {
                // Captured on focus gain, so a rename applies to the node selected when editing
                // began even if the selection changes before focus leaves.
                private CsTreeNode<GroupEntry> focusedNode = null;

                @Override
                public void focusLost(CsFocusEvent e) {
                    if (focusedNode == null) {
                        return;
                    }
                    GroupEntry entry = focusedNode.getData();
                    CsTextField nameTF = getNameField();
                    if (!nameTF.P()) {
                        return;
                    }
                    String oldName = entry.getName();
                    String newName = nameTF.o();
                    nameTF.b(newName); // Set text area again
                    // A name holding the separator would add a path level, so it is rejected and
                    // the old name is restored.
                    if (newName.length() == 0 || newName.contains(getSeparator())) { // Empty or invalid
                        nameTF.b(oldName);
                        focusedNode = null;
                        return;
                    }

                    if (feature == null || newName.equals(oldName)) { // Nothing to rename
                        focusedNode = null;
                        return;
                    }

                    // Only the affected entries' features get a new PARENT_AREA; the tree nodes
                    // themselves are not changed here.
                    CsTreeNode<GroupEntry>[] affectedNodes = focusedNode.j();
                    focusedNode = null;

                    // newPath's last index is where the group's own name sits inside each child's
                    // parent path. Example: if getParentPath returns Metals and the new name is
                    // Alloys, newPath is [Metals, Alloys], so index 1 of a child category
                    // Metals/Steel is replaced, giving Metals/Alloys.
                    String[] newPath = joinPath(entry.getParentPath(), newName).split(getSeparator());
                    for (CsTreeNode<GroupEntry> childNode : affectedNodes) {
                        GroupEntry childEntry = childNode.getData();
                        String category = childEntry.getParentPath();
                        String[] groupPaths = category.split(getSeparator());
                        groupPaths[newPath.length - 1] = newName;
                        String newParent = joinPath(groupPaths);
                        childEntry.getFeature().set(PropertyID.PARENT_AREA.key(), newParent);
                    }
                }

                @Override
                public void focusGained(CsFocusEvent e) {
                    focusedNode = getSelectedNode();
                }
            });

            gridPanel.addComponent(new CsDivider("Category"), row++, 0);
            gridPanel.addComponent(nameTF, row++, 0);
        }
        finally {
            feature = null;
            materialNode = null;
        }
    }

    /**
     * Entries from libraries, the edited design and its includes go into one path-sorted set; for
     * a duplicate path the library entry wins because it is added first. The smallest path becomes
     * the single top node under the tree root, and buildSubtree hangs the rest below it.
     */
    private void buildTree(CsTree tree) {
        if (feature == null) {
            return;
        }

        Tree<GroupEntry> entries = new Tree<>(new MaterialGroupComparator());
        entries.addAll(collectLibraryNodes());
        Design design = (Design) feature.getModel();
        entries.addAll(collectDesignNodes(design, false));
        entries.addAll(collectIncludedNodes());

        CsTreeNode<GroupEntry> treeRoot = tree.getRoot();
        treeRoot.a(tree.E());

        // first() throws NoSuchElementException if no entries were collected.
        CsTreeNode<GroupEntry> previous = entries.first().toTreeNode();
        previous.a(tree.E());
        treeRoot.addChild(previous);
        List<CsTreeNode<GroupEntry>> children = buildSubtree(tree, previous, entries);
        Collections.sort(children, new NodeComparator());
        previous.addChildren(children.toArray(new CsTreeNode[] {}));
    }

    /**
     * The direct children of current are taken out of the remaining set before recursing, so no
     * entry is attached twice and each deeper call scans a smaller set; the returned child nodes
     * are unsorted and the caller sorts and attaches them.
     */
    private List<CsTreeNode<GroupEntry>> buildSubtree(CsTree tree, CsTreeNode<GroupEntry> current, Tree<GroupEntry> entries) {
        List<GroupEntry> children = entries.findChildren(current.getData());
        entries.removeAll(children);

        List<CsTreeNode<GroupEntry>> treeChildren = new ArrayList<>();
        for (GroupEntry groupEntry : children) {
            CsTreeNode<GroupEntry> nextNode = groupEntry.toTreeNode();
            if (!groupEntry.isLeaf()) {
                nextNode.a(tree.E());
            }
            // Use the node of the edited feature itself
            if (materialNode.getData().equals(nextNode.getData())) {
                // Equality is by path only, so the entry with the edited feature's path is
                // replaced by materialNode; buildTree runs only while feature is set, and feature
                // and materialNode are set and cleared together.
                nextNode = materialNode;
            }

            // When nextNode is materialNode its data has the same path, so the same children are
            // found.
            List<CsTreeNode<GroupEntry>> grandChildren = buildSubtree(tree, nextNode, entries);
            Collections.sort(grandChildren, new NodeComparator());
            nextNode.addChildren(grandChildren.toArray(new CsTreeNode[] {}));
            treeChildren.add(nextNode);
        }
        return treeChildren;
    }

    /**
     * An unknown library name stops the whole tree build with FlException. Each model gets the
     * edited feature's model as reference before its entries are read, so feature must be
     * non-null.
     */
    private Collection<GroupEntry> collectLibraryNodes() {
        List<GroupEntry> libraryNodes = new ArrayList<>();
        for (String lib : com.zentaria.design.util.link.b.a()) {
            MaterialModel model = PhysicalQuantityManager.getApplMaterialModel(lib);
            if (model == null) {
                throw new FlException("Unknown_material_group_X#" + lib);
            }
            model.setModelRef(feature.getModel());
            libraryNodes.addAll(GroupEntry.fromMaterialModel(model));
        }
        return libraryNodes;
    }

    /**
     * Included designs contribute entries without features, so their leaves are never assignable;
     * only the edited design's own leaves carry features.
     */
    private Collection<GroupEntry> collectDesignNodes(Design design, boolean isIncluded) {
        List<GroupEntry> designNodes = new ArrayList<>();
        for (PropFeature materialGroup : design.materialGroup().getActiveList()) {
            designNodes.addAll(GroupEntry.fromFeature(materialGroup, !isIncluded));
        }
        Collections.sort(designNodes, new MaterialGroupComparator());
        return designNodes;
    }

    /**
     * Only designs directly included by the edited design are read, not their own includes;
     * includes whose design is null are skipped.
     */
    private Collection<GroupEntry> collectIncludedNodes() {
        Design design = (Design) feature.getModel();
        List<GroupEntry> rootNodes = new ArrayList<>();
        for (PropFeature include : design.include().getActiveList()) {
            Design includedDesign = ((IncludeOperation) include.getOperation()).getDesign();
            if (includedDesign == null) {
                continue;
            }
            rootNodes.addAll(collectDesignNodes(includedDesign, true));
        }
        Collections.sort(rootNodes, new MaterialGroupComparator());
        return rootNodes;
    }

    @Override
    public void readValues() {
        super.readValues();
        if (feature == null) {
            return;
        }
        // The finally block runs endUpdate even if the selection throws.
        try {
            gridPanel.beginUpdate();

            selectCurrentNode();
        }
        finally {
            gridPanel.endUpdate();
        }
    }

    @Override
    public void setProperties(PropertySheet prevProps) {
        // A sheet without properties leaves the current feature untouched; otherwise its entity
        // becomes the edited feature and materialNode is rebuilt before the base class runs.
        if (prevProps != null) {
            IEntityProperties props = prevProps.getProperties();
            if (props != null) {
                feature = (PropFeature) props.getEntity();
                materialNode = createModelNode();
            }
        }
        super.setProperties(prevProps);
    }

    @Override
    public void clearProperties(PropertySheet prevProps) {
        // Both fields are cleared together, keeping materialNode set only while feature is.
        feature = null;
        materialNode = null;
        super.clearProperties(prevProps);
    }

    /**
     * Node ids are entry paths, so materialNode's id selects the edited feature's node.
     */
    private void selectCurrentNode() {
        if (feature == null) {
            getMaterialTree().setSelectedIds(new String[] { getRootName() });
        }
        else {
            getMaterialTree().setSelectedIds(new String[] { materialNode.getId() });
        }
    }

    private CsTree getMaterialTree() {
        return gridPanel.getTree("TreeTag");
    }

    private CsTextField getNameField() {
        return gridPanel.getTextField("TextFieldTag");
    }

    /**
     * Rebuilds the tree from the current designs, selects the edited node, then registers this
     * panel for any property change on feature; onHide removes the handler using whatever feature
     * is set at that time.
     */
    @Override
    public void onShow() {
        super.onShow();
        CsTreeNode<GroupEntry> treeRoot = getMaterialTree().getRoot();
        // Children are removed first because buildTree only adds nodes.
        treeRoot.removeChildren(treeRoot.getChildren());
        buildTree(getMaterialTree());
        readValues();
        MphDesktopWindow desktop = (MphDesktopWindow) getDesktop();
        desktop.getModel().getModelEventManager().addPropertyClientEventHandler(feature, PROPERTY_EVENT_TYPES.ANYPROPERTY, this);
    }

    @Override
    public void onHide() {
        super.onHide();
        MphDesktopWindow desktop = (MphDesktopWindow) getDesktop();
        desktop.getModel().getModelEventManager().removePropertyClientEventHandler(feature, PROPERTY_EVENT_TYPES.ANYPROPERTY, this);
    }

    @Override
    public void handleEvent(PropertyEvent e) {
        // A property change may alter the feature's label or parent and so its path, so
        // materialNode is rebuilt before the tree. Example: changing PARENT_AREA from Metals to
        // Metals/Steel moves the edited leaf one level deeper after the rebuild.
        materialNode = createModelNode();
        CsTreeNode<GroupEntry> treeRoot = getMaterialTree().getRoot();
        treeRoot.removeChildren(treeRoot.getChildren());
        buildTree(getMaterialTree());

        readValues();
    }

    @Override
    public boolean disposeOnUndoRedo() {
        return true;
    }

    @Override
    public boolean triggerDuringUndoRedo() {
        return false;
    }

    /**
     * Returns null when nothing is selected or the selected id is no longer in the tree, as after
     * a rebuild.
     */
    private CsTreeNode<GroupEntry> getSelectedNode() {
        CsTree tree = getMaterialTree();
        String[] paths = tree.getSelectedIds();
        if (paths == null || paths.length == 0) {
            return null;
        }
        String path = paths[0];
        if (path == null || !tree.containsNode(path)) {
            return null;
        }
        return tree.getNode(path);
    }

    /**
     * Builds the entry chain for feature and keeps only its leaf, which holds the feature and so
     * is assignable; feature must be non-null.
     */
    private CsTreeNode<GroupEntry> createModelNode() {
        List<GroupEntry> materials = GroupEntry.fromFeature(feature, true);
        GroupEntry leaf = materials.get(materials.size() - 1);
        leaf.setIcon(new CsIcon("material.png"));
        return leaf.toTreeNode();
    }

    /**
     * True only if the node has children, every leaf below it is assignable and every group below
     * it has children; a library or included leaf, or a childless subgroup, makes it false.
     * Example: a group with one design material and one library material returns false at the
     * library leaf.
     */
    private boolean hasOnlyEmptyGroups(CsTreeNode<GroupEntry> parentNode) {
        CsTreeNode<GroupEntry>[] children = parentNode.getChildren();
        if (children.length == 0) {
            return false;
        }
        boolean canEdit = true;
        for (CsTreeNode<GroupEntry> child : children) {
            if (!child.getData().isAssignable()) {
                if (child.getData().isLeaf()) { // Library material, cannot be edited
                    canEdit = false;
                }
                else {
                    // A child group is checked recursively; assignable children are skipped.
                    canEdit = hasOnlyEmptyGroups(child);
                }
                if (!canEdit) {
                    return canEdit;
                }
            }
        }
        return canEdit;
    }

    /**
     * Moves the edited feature under the selected group by writing the group's full path as
     * PARENT_AREA; a group whose path equals Root maps to the empty category. Only nodes with
     * children count as groups, so an empty group cannot be chosen.
     */
    private class SetParentAction extends CsAction {
        private SetParentAction() {
            super("set_parent_action", "Set_as_parent", new CsIcon("duplicate.png"));
        }

        @Override
        protected void performAction() {
            if (feature == null) {
                return;
            }
            CsTreeNode<GroupEntry> node = getSelectedNode();
            if (node == null || node.getChildren().length == 0) { // No node or not a group node
                return;
            }
            // Example: parent path Metals and name Steel join to Metals/Steel; an empty parent
            // path with name Root gives Root, since joinPath skips empty parts.
            String category = joinPath(node.getData().getParentPath(), node.getData().getName());
            if (getRootName().equals(category)) {
                category = "";
            }
            feature.set(PropertyID.PARENT_AREA.key(), category);
        }

        @Override
        public UndoType getUndoType() {
            return UndoType.DEFAULT;
        }
    }

    /**
     * Puts the edited feature in a new subgroup of the selected group: the name comes from i.h
     * over the sibling names and MaterialGroup, the leading Root prefix is stripped so the stored
     * category is relative to the root, and the new path is selected only if the tree already has
     * that node.
     */
    private class CreateParentAction extends CsAction {
        private CreateParentAction() {
            super("create_new_parent_action", "Create_new_parent", new CsIcon("copy.png"));
        }

        @Override
        protected void performAction() {
            if (feature == null) {
                return;
            }
            CsTreeNode<GroupEntry> node = getSelectedNode();
            if (node == null || node.getChildren().length == 0) { // No node or not a group node
                return;
            }
            CsTreeNode<GroupEntry>[] children = node.getChildren();

            String targetString = "MaterialGroup";
            String[] existingNames = new String[children.length];
            for (int index = 0; index < children.length; index++) {
                existingNames[index] = children[index].getData().getName();
            }
            String newName = i.h(existingNames, targetString);

            String category = joinPath(node.getData().getParentPath(), node.getData().getName(), newName);
            // Example: Root/Metals/X is stored as Metals/X and looked up again as Root/Metals/X.
            if (category.startsWith(getRootName() + getSeparator())) {
                category = category.substring((getRootName() + getSeparator()).length());
            }

            feature.set(PropertyID.PARENT_AREA.key(), category);
            CsTree tree = getMaterialTree();
            category = joinPath(getRootName(), category);
            if (tree.containsNode(category)) {
                tree.setSelectedIds(new String[] { category });
            }
        }

        @Override
        public UndoType getUndoType() {
            return UndoType.DEFAULT;
        }
    }

    /**
     * One comparator both orders elements and decides direct parenthood, so Tree can sort and find
     * children with the same object.
     */
    private interface ChildRelation<T> extends Comparator<T> {
        boolean isDirectChildOf(T element, T potentialChild);
    }

    /**
     * A TreeSet whose comparator is always a ChildRelation, since the only constructor takes one,
     * so the cast in comparator() holds; findChildren scans the whole set on each call.
     */
    private static class Tree<T> extends TreeSet<T> {
        public Tree(ChildRelation<? super T> comparator) {
            super(comparator);
        }

        @Override
        public ChildRelation<? super T> comparator() {
            return (ChildRelation<? super T>) super.comparator();
        }

        public List<T> findChildren(T element) {
            List<T> children = new ArrayList<>();
            ChildRelation<? super T> relation = comparator();
            for (T ele : this) {
                if (relation.isDirectChildOf(element, ele)) {
                    children.add(ele);
                }
            }
            return children;
        }
    }

    /**
     * Orders by path and treats an entry as a direct child when its path is exactly one segment
     * longer. Example: Root/A has child Root/A/B, but not Root/A/B/C (two levels) and not Root/AB,
     * which the prefix check with the trailing separator rejects.
     */
    private static class MaterialGroupComparator implements ChildRelation<GroupEntry> {
        @Override
        public int compare(GroupEntry o1, GroupEntry o2) {
            return o1.compareTo(o2);
        }

        @Override
        public boolean isDirectChildOf(GroupEntry parent, GroupEntry child) {
            String parentPath = parent.getPath();
            String childPath = child.getPath();
            // An equal or longer parent path is never a parent, which also keeps an entry from
            // being its own child.
            if (parentPath.length() >= childPath.length()) {
                return false;
            }
            if (!childPath.startsWith(parentPath + getSeparator())) {
                return false;
            }
            String[] parentParts = parentPath.split(getSeparator());
            String[] childParts = childPath.split(getSeparator());
            if (childParts.length - parentParts.length != 1) { // More than one level deeper
                return false;
            }
            return true;
        }
    }

    /**
     * Applies the same path rules to tree nodes through their data, for sorting built child lists.
     */
    private static class NodeComparator implements ChildRelation<CsTreeNode<GroupEntry>> {
        private static MaterialGroupComparator childComparator = new MaterialGroupComparator();

        @Override
        public int compare(CsTreeNode<GroupEntry> o1, CsTreeNode<GroupEntry> o2) {
            return childComparator.compare(o1.getData(), o2.getData());
        }

        @Override
        public boolean isDirectChildOf(CsTreeNode<GroupEntry> parent, CsTreeNode<GroupEntry> child) {
            return childComparator.isDirectChildOf(parent.getData(), child.getData());
        }
    }

    /**
     * One tree position: leaf entries stand for materials, others for group folders. equals,
     * hashCode and compareTo use only the path, so entries from different sources with the same
     * path are interchangeable in sets and in node matching.
     */
    private static class GroupEntry implements Comparable<GroupEntry> {
        private boolean leaf;
        private String name;
        private String path;
        private CsIcon icon;
        private PropFeature feature;

        private GroupEntry(String n, String p, CsIcon ic, boolean l, PropFeature f) {
            name = n;
            path = p;
            icon = ic;
            leaf = l;
            feature = f;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public void setIcon(CsIcon ic) {
            icon = ic;
        }

        public boolean isLeaf() {
            return leaf;
        }

        /**
         * Only leaves built with a feature, from the edited design's own groups or
         * createModelNode, are assignable; library and included leaves are not.
         */
        public boolean isAssignable() {
            return leaf && feature != null;
        }

        public String getParentPath() {
            String[] pathTokens = path.split(getSeparator());
            return i.a(pathTokens, getSeparator(), 1, pathTokens.length - 1);
        }

        public PropFeature getFeature() {
            return feature;
        }

        public CsTreeNode<GroupEntry> toTreeNode() {
            // The path is the node's tag, used for lookup
            CsTreeNode<GroupEntry> node = new CsTreeNode<>(path, name, icon);
            node.setData(this);
            node.a(new CsMenuManager());
            return node;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((path == null) ? 0 : path.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            GroupEntry other = (GroupEntry) obj;
            if (path == null) {
                if (other.path != null) {
                    return false;
                }
            }
            else if (!path.equals(other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int compareTo(GroupEntry o) {
            return path.compareTo(o.path);
        }

        /**
         * A library material with no category info entry sits directly under the root.
         */
        public static List<GroupEntry> fromMaterialModel(MaterialModel mat) {
            String name = mat.name();
            String category = "";
            if (mat.info().index("category") > -1) {
                category = mat.info("category").body();
            }
            return fromPath(name, category, null);
        }

        /**
         * With addModelFeature false the leaf carries no feature and so is not assignable.
         */
        public static List<GroupEntry> fromFeature(PropFeature feature, boolean addModelFeature) {
            String name = feature.getString(PropertyID.LABEL.key());
            String category = feature.getString(PropertyID.PARENT_AREA.key());
            if (addModelFeature) {
                return fromPath(name, category, feature);
            }
            else {
                return fromPath(name, category, null);
            }
        }

        /**
         * Example: category Metals/Steel and name S1 split into Root, Metals, Steel, S1, giving
         * group entries named Root, Metals and Steel and then the leaf S1, four in all; only the
         * first group gets the small root icon. An empty category goes straight from Root to the
         * leaf.
         */
        private static List<GroupEntry> fromPath(String name, String category, PropFeature feature) {
            List<GroupEntry> treeNodes = new ArrayList<>();
            // All paths start with the root and end with the name
            String[] pathParts = joinPath(getRootName(), category, name).split(getSeparator());
            for (int index = 1; index < pathParts.length; index++) {
                CsIcon icon;
                if (index == 1) {
                    icon = new CsIcon("zentaria_small.png");
                }
                else {
                    icon = new CsIcon("modlibfolder.png");
                }
                treeNodes.add(new GroupEntry(pathParts[index - 1], i.a(pathParts, getSeparator(), 0, index), icon,
                        false, null));
            }
            // Only the leaf carries the feature
            treeNodes.add(new GroupEntry(name, i.a(pathParts, getSeparator()), new CsIcon("general_leaf.png"), true,
                    feature));
            return treeNodes;
        }
    }

    private static String getRootName() {
        return "Root";
    }

    /**
     * Also used as the regex for split, where / has no special meaning.
     */
    private static String getSeparator() {
        return "/";
    }

    /**
     * Joins the non-empty parts with the separator, so no doubled or leading separator appears;
     * every part must be non-null. Example: Root, an empty string and S1 give Root/S1.
     */
    private static String joinPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part.length() != 0) {
                if (sb.length() > 0) {
                    sb.append(getSeparator());
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
