/*
 * Supplies the design editor's GUI behaviour for a design feature: property groups, context tables
 * for a view, the tree context menu, context tool bars and view tags. Each entry point picks its
 * result from the feature's OperationID, resolved with OperationID.of(feature) or, for a view tag
 * string, OperationID.fromName. When the ID is null or unmatched, the method falls back to a
 * neutral result: the given desktop, null, no extra group or no suffix. The only state is the icon
 * string fixed at construction. createContextMenu uses getSubOperationNames and getTreeFolderNames
 * to place "design_"-prefixed actions into a folder tree.
 */
package com.zentaria.guidesign;

import com.zentaria.design.operations.BuildingBlockOperation;
import com.zentaria.design.util.DesignParameterUtil;
import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.design.util.ViewTagSuffixUtil;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guidesign.views.DefaultFeaturesTable;
import com.zentaria.guidesign.views.DependentVariableDefinitionsTable;
import com.zentaria.guidesign.views.DesignContextInfo;
import com.zentaria.guidesign.views.ImportedFilesTable;
import com.zentaria.guidesign.views.NecessaryPropertyUserInputsTable;
import com.zentaria.guidesign.views.NecessaryVariablesTable;
import com.zentaria.guidesign.views.UserInputsTable;
import com.zentaria.guidesign.views.VariableDeclarationsTable;
import com.zentaria.guidesign.views.VariableDefinitionsTable;
import com.zentaria.guimph.prop.FeatureGroupFactory;
import com.zentaria.model.design.DesignEntity;
import com.zentaria.model.design.DesignEntityList;
import com.zentaria.model.design.edit.operations.IGuiDesignOperation;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.operations.IPropBlock;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsToolBarManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DesignGuiOperation implements IGuiDesignOperation
{
    /**
     * Returned unchanged by getIcon; the constructor stores whatever it is given, including null.
     */
    private String icon;


    public DesignGuiOperation(String icon)
    {
        this.icon = icon;
    }

    /**
     * Casts the feature's operation to BuildingBlockOperation, so a feature whose operation is
     * another type fails with ClassCastException. Factory groups come first, then one
     * operation-specific group may be put in front. For example, if a MATERIAL feature's factory
     * call returns groups g1 and g2, the result is [DesignMaterialGroup, g1, g2].
     */
    public FeatureGroup[] getFeatureGroups(PropFeature feature)
    {
        IPropBlock[] blocks = ((BuildingBlockOperation) feature.getOperation()).getBuildingBlocks();

        List groups = new ArrayList();
        // With no building blocks the factory is not called at all, so an unmatched operation
        // yields a zero-length array.
        if (blocks.length > 0) {
            Collections.addAll(groups, FeatureGroupFactory.createFeatureGroups(blocks, feature));
        }

        // Add material group.
        OperationID opID = OperationID.of(feature);
        // OperationID.of may return null, as createContextToolBar checks; such a feature gets no
        // leading group, the same as the default branch.
        if (opID != null) switch (opID) {
        case MATERIAL:
            groups.add(0, new DesignMaterialGroup(feature));
            break;

        // Add physics area group
        case PHYSICS_AREA:
            // PHYSICS_AREA passes true and the two DEFAULT_FEATURES cases below pass false to the
            // same group type; both are inserted at index 0.
            groups.add(0, new DesignPhysicsAreaGroup(feature, true));
            break;

        case DEFAULT_FEATURES_1:
        case DEFAULT_FEATURES_2:
            groups.add(0, new DesignPhysicsAreaGroup(feature, false));
            break;

        default:
        }

        // The raw List holds only FeatureGroup instances added above, so the typed toArray call
        // cannot fail on element type.
        return (FeatureGroup[]) groups.toArray(new FeatureGroup[0]);
    }

    public String getIcon()
    {
        return this.icon;
    }


    /**
     * Returns either the given desktop untouched or a new DesignContextInfo that wraps the tables
     * in the order they were added to the list. The context type is tested first, so a viewTag
     * only matters for a DesignEntity or DesignEntityList context.
     */
    public ContextInfo getContextInfo(ContextInfo desktop, String viewTag)
    {
        List tables = new ArrayList();
        if (desktop.getContext() instanceof DesignEntity) {
            DesignEntity feature = (DesignEntity) desktop.getContext();
            // fromName may return null, as createContextMenu checks; that tag keeps the desktop, the
            // same as the default branch.
            OperationID opID = OperationID.fromName(viewTag);
            if (opID == null) return desktop;
            
            switch (opID) {
            case INPUT_ENTITY_1:
            case PAIR:
            case PERIODIC:
            case INPUT_ENTITY_2:
            case INPUT_ENTITY_3:
                // Same five tables, in the same order, as the ENTITY_ cases below, plus a
                // UserInputsTable that is given the entity's getFeature() rather than the entity
                // itself.
                tables.add(new VariableDeclarationsTable(feature, false));
                tables.add(new VariableDefinitionsTable(feature, false));
                tables.add(new NecessaryVariablesTable(feature, false));
                tables.add(new DependentVariableDefinitionsTable(feature, false));
                tables.add(new NecessaryPropertyUserInputsTable(feature, false));
                tables.add(new UserInputsTable(feature.getFeature()));
                return new DesignContextInfo(feature, desktop.getDesktop(), tables);

            case ENTITY_1:
            case ENTITY_2:
            case ENTITY_3:
                tables.add(new VariableDeclarationsTable(feature, false));
                tables.add(new VariableDefinitionsTable(feature, false));
                tables.add(new NecessaryVariablesTable(feature, false));
                tables.add(new DependentVariableDefinitionsTable(feature, false));
                tables.add(new NecessaryPropertyUserInputsTable(feature, false));
                return new DesignContextInfo(feature, desktop.getDesktop(), tables);

            case DEFAULT_FEATURES_1:
            case DEFAULT_FEATURES_2:
                // Here the DefaultFeaturesTable comes before the declarations table and receives
                // getFeature(), not the entity.
                tables.add(new DefaultFeaturesTable(feature.getFeature()));
                tables.add(new VariableDeclarationsTable(feature, false));
                return new DesignContextInfo(feature, desktop.getDesktop(), tables);

            default:
                return desktop;
            }
        }
        else if (desktop.getContext() instanceof DesignEntityList) {
            OperationID opID = OperationID.fromName(viewTag);
            DesignEntityList list = (DesignEntityList) desktop.getContext();
            // fromName is evaluated before this check, but nothing uses it when it is null; the
            // list is simply not wrapped.
            if (opID == null) return desktop;

            switch (opID) {
            // IMPORT is the only tag that wraps a list context, using a single ImportedFilesTable.
            case IMPORT:
                tables.add(new ImportedFilesTable(list));
                return new DesignContextInfo(list, desktop.getDesktop(), tables);

            default:
                return desktop;
            }
        }

        // Any other context type keeps the desktop as given.
        return desktop;
    }
    
    public CsMenuManager createContextMenu(ContextInfo desktop)
    {
        // The context must be a PropFeature; any other context type throws ClassCastException
        // here.
        PropFeature feature = (PropFeature) desktop.getContext();
        CsMenuManager menuMgr = new CsMenuManager();
        
        // Root
        menuMgr.addMenu("tree", "Tree", null);
        
        // Singleton sub features that already exist are not offered again
        Set existedSingleSub = new HashSet();
        // Collects what getOperationID() returns for each existing singleton child. It is later
        // matched against the candidate's getName(), so a candidate is skipped only when those two
        // strings agree.
        Iterator iter = feature.getFeature().iterator();
        while(iter.hasNext()){
            PropFeature subfeature = (PropFeature) iter.next();
            if(subfeature.getOperation().isSingleton()){
                existedSingleSub.add(subfeature.getOperationID());
            }
        }
        for (String subOpName : getSubOperationNames(feature)) {
            OperationID subOpID = OperationID.fromName(subOpName);
            if ((subOpID == null) || (existedSingleSub.contains(subOpID.getName())))
                continue;
            // The menu path grows one folder at a time. For a FUNCTION_1 sub operation the path
            // becomes "tree.Functions", with the folder added under parent "tree" and labelled
            // FlLocale.capitalize("Functions"). A later FUNCTION_2 finds that dotted path already
            // present and reuses the folder. With an empty folder array the action sits directly
            // under "tree".
            StringBuffer contextStr = new StringBuffer("tree");
            for (String folderName : getTreeFolderNames(subOpID)) {
                String parentStr = contextStr.toString();
                contextStr.append('.').append(folderName);
                if (menuMgr.getMenu(contextStr.toString()) == null) {
                    menuMgr.addMenu(folderName, FlLocale.capitalize(folderName), parentStr);
                }
            }
            // Actions follow the order of getSubOperationNames, so that order is the menu order.
            menuMgr.addAction("design_" + subOpID.getName(), contextStr.toString());
        }

        // Add preview action
        if (OperationID.isAnyOf(feature, ArrayUtil.concat(new OperationID[][]{OperationID.PREVIEW_SET_1,
                OperationID.PREVIEW_SET_2, OperationID.PREVIEW_SET_3}))) {
            menuMgr.addSeparator("tree");
            menuMgr.addAction("DesignPreViewAction", "tree"); //$NON-NLS-1$
        }
        
        return menuMgr;
    }

    protected String[] getSubOperationNames(PropFeature feature)
    {
        // The result goes straight into the for-each in createContextMenu, so a null array from
        // getAllowedSubOperations would fail there with NullPointerException.
        String[] subNames = feature.getOperation().getAllowedSubOperations();
        
        // Outside development builds this operation is not offered
        if (!SystemUtil.isDevelop())
            subNames = ArrayUtil.exclude(subNames, new String[]{ OperationID.DEVELOPMENT_ONLY.getName() });
        
        return subNames;
    }


    /**
     * Returns the context tool bar for the feature's operation, or null if it has none.
     */
    public CsToolBarManager createContextToolBar(PropFeature feature, ContextInfo info)
    {
        // Each call builds a fresh manager with a single tool bar named "settingstoolbar".
        // Function operations get "function_plot_design", the entity, preview, pair and periodic
        // group gets "DesignPreViewAction", and every other ID gets null.
        OperationID opID = OperationID.of(feature);
        if (opID == null) return null;

        switch (opID) {
        case FUNCTION_1:
        case FUNCTION_2:
        case FUNCTION_3:
        case FUNCTION_4:
        case FUNCTION_5:
        case FUNCTION_6:
        case FUNCTION_7:
        case FUNCTION_8:
        case FUNCTION_9:
        case FUNCTION_10:
            {
                // The braces scope toolBarMgr and s_settingstoolbar so the next case group can
                // declare locals with the same names in the same switch.
                CsToolBarManager toolBarMgr = new CsToolBarManager();

                String s_settingstoolbar = "settingstoolbar";
                toolBarMgr.addToolBar(s_settingstoolbar);
                toolBarMgr.addAction("function_plot_design", s_settingstoolbar);
                return toolBarMgr;
            }
        case INPUT_ENTITY_1: //$FALL-THROUGH$
        case ENTITY_1: //$FALL-THROUGH$
        case DEFAULT_FEATURES_1: //$FALL-THROUGH$
        case DEFAULT_FEATURES_2: //$FALL-THROUGH$
        case PREVIEW_1: //$FALL-THROUGH$
        case PREVIEW_2: //$FALL-THROUGH$
        case PAIR: //$FALL-THROUGH$
        case PERIODIC: //$FALL-THROUGH$
        case INPUT_ENTITY_3: //$FALL-THROUGH$
        case ENTITY_3:
            CsToolBarManager toolBarMgr = new CsToolBarManager();
            String s_settingstoolbar = "settingstoolbar";
            toolBarMgr.addToolBar(s_settingstoolbar);
            toolBarMgr.addAction("DesignPreViewAction", s_settingstoolbar);
            return toolBarMgr;

        default:
            return null;
        }
    }

    /**
     * Returns the folder path segments under "tree" for a sub operation, one segment for every
     * matched case, and a new empty array for all others. The caller has already skipped null IDs;
     * switching on a null enum would throw NullPointerException.
     */
    private String[] getTreeFolderNames(OperationID opID)
    {
        switch (opID) {
        case ELEMENT_2: //$FALL-THROUGH$
        case ELEMENT_3: //$FALL-THROUGH$
        case ELEMENT_1:
            return new String[] { "Elements" };
        case INPUT_1: //$FALL-THROUGH$
        case USER_INPUT: //$FALL-THROUGH$
        case INPUT_3: //$FALL-THROUGH$
        case INPUT_4: //$FALL-THROUGH$
        case INPUT_2:
            return new String[] { "Inputs" };
        case VARIABLE_4: //$FALL-THROUGH$
        case VARIABLE_5: //$FALL-THROUGH$
        case VARIABLE_6: //$FALL-THROUGH$
        case VARIABLE_1: //$FALL-THROUGH$
        case VARIABLE_2: //$FALL-THROUGH$
        case VARIABLE_3:
            return new String[] { "Variables" };

        case OPERATOR_1: //$FALL-THROUGH$
        case OPERATOR_2: //$FALL-THROUGH$
        case OPERATOR_3: //$FALL-THROUGH$
        case OPERATOR_4:
            return new String[] { "Operators" };
        case FUNCTION_1: //$FALL-THROUGH$
        case FUNCTION_2: //$FALL-THROUGH$
        case FUNCTION_3: //$FALL-THROUGH$
        case FUNCTION_4: //$FALL-THROUGH$
        case FUNCTION_5: //$FALL-THROUGH$
        case FUNCTION_6: //$FALL-THROUGH$
        case FUNCTION_7: //$FALL-THROUGH$
        case FUNCTION_8: //$FALL-THROUGH$
        case FUNCTION_9: //$FALL-THROUGH$
        case FUNCTION_10:
            return new String[] { "Functions" };
        case DATASET_1: //$FALL-THROUGH$
        case DATASET_2: //$FALL-THROUGH$
        case DATASET_3: //$FALL-THROUGH$
        case DATASET_4: //$FALL-THROUGH$
        case DATASET_5: //$FALL-THROUGH$
        case DATASET_6: //$FALL-THROUGH$
        case DATASET_7: //$FALL-THROUGH$
        case DATASET_8: //$FALL-THROUGH$
        case DATASET_9: //$FALL-THROUGH$
        case DATASET_10: //$FALL-THROUGH$
        case DATASET_11: //$FALL-THROUGH$
        case DATASET_12: //$FALL-THROUGH$
        case DATASET_13: //$FALL-THROUGH$
        case DATASET_14: //$FALL-THROUGH$
        case DATASET_15: //$FALL-THROUGH$
        case DATASET_16: //$FALL-THROUGH$
        case DATASET_17: //$FALL-THROUGH$
        case DATASET_18: //$FALL-THROUGH$
        case DATASET_19: //$FALL-THROUGH$
        case DATASET_20: //$FALL-THROUGH$
        case DATASET_21: //$FALL-THROUGH$
        case DATASET_22: //$FALL-THROUGH$
        case DATASET_23: //$FALL-THROUGH$
        case DATASET_24: //$FALL-THROUGH$
        case DATASET_25: //$FALL-THROUGH$
        case DATASET_26: //$FALL-THROUGH$
        case DATASET_27: //$FALL-THROUGH$
        case DATASET_28: //$FALL-THROUGH$
        case DATASET_29:
            return new String[] { "Datasets" };
        // The underscore in "Derived_values" survives into the menu label, since createContextMenu
        // only capitalizes folder names.
        case DERIVED_VALUE_1: //$FALL-THROUGH$
        case DERIVED_VALUE_2: //$FALL-THROUGH$
        case DERIVED_VALUE_3: //$FALL-THROUGH$
        case DERIVED_VALUE_4: //$FALL-THROUGH$
        case DERIVED_VALUE_5: //$FALL-THROUGH$
        case DERIVED_VALUE_6: //$FALL-THROUGH$
        case DERIVED_VALUE_7: //$FALL-THROUGH$
        case DERIVED_VALUE_8: //$FALL-THROUGH$
        case DERIVED_VALUE_9: //$FALL-THROUGH$
        case DERIVED_VALUE_10: //$FALL-THROUGH$
        case DERIVED_VALUE_11: //$FALL-THROUGH$
        case DERIVED_VALUE_12: //$FALL-THROUGH$
        case DERIVED_VALUE_13: //$FALL-THROUGH$
        case DERIVED_VALUE_14:
            return new String[] { "Derived_values" };
        // Solver operations are also grouped here, although getViewTag gives them an extra suffix.
        case SOLVER_1:
        case SOLVER_2:
        case SOLVER_3:
        case SOLVER_4:
        case SOLVER_5:
            return new String[] { "Solvers" };
        default:
            return new String[0];
        }
    }

    /**
     * Builds "design_" plus the feature's operation ID, then at most one operation-specific suffix
     * from the switch, then at most one of "_pair" or "_periodic". For example, a MAP_1 feature
     * that has the map key property and finds a PAIR feature gets "design_<id>_MapKeyName_pair".
     */
    public String getViewTag(PropFeature feature)
    {
        String tag = "design_" + feature.getOperationID();

        OperationID opID = OperationID.of(feature);
        // opID comes from OperationID.of(feature) and may be null, as createContextToolBar checks;
        // such a feature gets no operation-specific suffix, the same as the default branch.
        if (opID != null) switch (opID)
        {
        case MAP_1:
        case MAP_2:
        case MAP_3:
            // Without the MAP_KEY_NAME property the map operations keep the bare tag.
            if (feature.hasProperty(PropertyID.MAP_KEY_NAME.getName())) {
                tag = tag + "_MapKeyName";
            }
            break;
        case DEVELOPMENT_ONLY :
            // USER_INPUT is searched before INPUT_2, so when both are found only "_UI" is
            // appended.
            if (OperationID.findFeature(feature, new OperationID[]{OperationID.USER_INPUT})!=null) {
                tag += "_UI";
            } else if (OperationID.findFeature(feature, new OperationID[]{OperationID.INPUT_2})!=null) {
                tag = tag + "_IG";
            }
            break;
        case NESTED_USER_INPUT_1:
        case NESTED_USER_INPUT_2:
            // Walk up past nested user input features to the one that defines the context
            PropFeature feaSub = feature;
            // Each step moves two containment levels up, to the grandparent, until the feature is
            // neither nested user input type. The context name is then taken from that ancestor
            // rather than from the feature itself.
            while(OperationID.isAnyOf(feaSub, new OperationID[]{OperationID.NESTED_USER_INPUT_1,OperationID.NESTED_USER_INPUT_2})) {
                feaSub = (PropFeature) feaSub.eContainer().eContainer();
            }
            tag += ("_" + DesignParameterUtil.UserInputContext.of(feaSub).name());
            break;
        case SOLVER_1 :
        case SOLVER_2 :
        case SOLVER_3 :
        case SOLVER_4 :
        case SOLVER_5 :
        case SOLVER_NODE_1 :
        case SOLVER_NODE_2 :
        case SOLVER_NODE_3 :
        case SOLVER_NODE_4 :
        case SOLVER_NODE_5 :
        case SOLVER_NODE_6 :
        case SOLVER_NODE_7 :
        case SOLVER_NODE_8 :
        case SOLVER_NODE_9 :
        case SOLVER_NODE_10 :
        case SOLVER_NODE_11 :
        case SOLVER_NODE_12 :
        case SOLVER_NODE_13 :
        case SOLVER_NODE_14 :
        case SOLVER_NODE_15 :
        case SOLVER_NODE_16 :
        case SOLVER_NODE_17 :
        case SOLVER_NODE_18 :
        case SOLVER_NODE_19 :
        case SOLVER_NODE_20 :
        case SOLVER_NODE_21 :
        case SOLVER_NODE_22 :
        case SOLVER_NODE_23 :
        case SOLVER_NODE_24 :
        case SOLVER_NODE_25 :
            // The utility's suffix is appended with no separator, so any separator has to come
            // from ViewTagSuffixUtil itself.
            tag += (ViewTagSuffixUtil.getSuffix(feature));
            break;
        case USER_INPUT_CONTEXT:
            // Unlike the nested case, the user input context is read from the feature itself.
            tag += ("_" + DesignParameterUtil.UserInputContext.of(feature).name());
            break;
        default:
            break;
        }

        // These checks sit after the switch, so they apply to every operation, including those
        // with a null ID. PAIR is tested first, so a feature where both are found gets only
        // "_pair".
        if (OperationID.findFeature(feature, new OperationID[]{OperationID.PAIR})!=null) {
            tag = tag + "_pair";
        } else if (OperationID.findFeature(feature, new OperationID[]{OperationID.PERIODIC}) != null) {
            tag = tag + "_periodic";
        }

        return tag;
    }

}
