/*
 * Builds a temporary preview for the selected design feature: it works out which space dimensions
 * the feature allows, builds a small block-array geometry with matching frames, and creates a
 * temporary physics entry. It then selects that physics, or a feature made inside it, in the model
 * tree. doAction drives the steps in order and calls findBaseFeature, createPreviewInterface,
 * resolveSDimTypes and buildPreviewGeometry. Each preview first runs removeDerivedFeatures, so
 * derived interfaces, geometries and physics from an earlier preview are cleared from the shared
 * Design. Each helper removes what it created when it fails and rethrows the error wrapped.
 */
package com.zentaria.guidesign.actions;

import com.zentaria.applapi.FeatureInfo;
import com.zentaria.applapi.PhysicsApp;
import com.zentaria.applapi.QuantityLookup;
import com.zentaria.applapi.SDimProvider;
import com.zentaria.applapi.util.design.DescriptionManager;
import com.zentaria.applapi.util.design.search.SDimSearch;
import com.zentaria.design.InterfaceSpec;
import com.zentaria.design.util.DescriptionUtil;
import com.zentaria.design.util.FeatureInfoFactory;
import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropValues;
import com.zentaria.design.util.PropertyID;
import com.zentaria.design.util.link.DesignLinkUtil;
import com.zentaria.guimph.actions.DesktopAction;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.Frame;
import com.zentaria.model.internal.FrameFeature;
import com.zentaria.model.internal.GeomSequence;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.BuilderAreaManager;
import com.zentaria.util.classes.UndoType;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.util.methods.StringUtil;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Toolbar action with no toggle state and no recording; all of its work happens in doAction on the
 * currently selected PropFeature.
 */
public class DesignPreviewAction extends DesktopAction
{
    public DesignPreviewAction() {
        super("DesignPreViewAction", CsAction.ActionType.PLAIN, "Show_preview", new CsIcon("hideshowonly.png"), 151, "Show_preview");
    }

    /**
     * The boolean flags set by the switch decide how the interface is found and how the dimensions
     * are narrowed. Interfaces set requireSetup, domain-type features set domains, groups set
     * selFeatures, and links also set containsQuantity. requireSetup and containsQuantity are
     * never both true.
     */
    protected void doAction() {
        PropFeature feature = (PropFeature)this.getSelected();
        if (feature == null) {
            return;
        }
        Design model = (Design)feature.getModel();
        // This runs before any early return, so a preview attempt always clears the previous
        // preview's derived interfaces, geometry and physics, even when the selection turns out to
        // have no operation ID.
        this.removeDerivedFeatures(model);
        OperationID operID = OperationID.of(feature);
        if (operID == null) {
            return;
        }
        boolean requireSetup = false;
        boolean domains = false;
        boolean selFeatures = false;
        boolean useDefaultIf = false;
        boolean containsQuantity = false;
        switch (operID) {
            case DOMAIN_FEATURE:
            case PAIR_FEATURE:
            case BOUNDARY_FEATURE:
            case EDGE_FEATURE: {
                domains = true;
                break;
            }
            case FEATURE_LINK: {
                containsQuantity = true;
                domains = true;
                break;
            }
            case PHYSICS_INTERFACE:
            case MULTIPHYSICS_INTERFACE: {
                requireSetup = true;
                break;
            }
            case FEATURE_GROUP: {
                selFeatures = true;
                break;
            }
            case FEATURE_GROUP_LINK: {
                containsQuantity = true;
                selFeatures = true;
                break;
            }
            default: {
                throw new RuntimeException("Internal design error.");
            }
        }
        // For an interface this is the feature itself; otherwise it is the nearest enclosing
        // interface, or null. For a standalone feature a temporary interface is created instead,
        // and the finally block below removes it again.
        PropFeature setupIface = this.findBaseFeature(feature);
        // An existing enclosing interface is reused (useDefaultIf) only for non-interface
        // features. When the selected feature is an interface, findBaseFeature returns that
        // feature, so neither flag changes. Only the null case leads to a temporary interface.
        if (!requireSetup && setupIface != null) {
            useDefaultIf = true;
        }
        else if (setupIface == null) {
            setupIface = this.createPreviewInterface(feature, model);
        }
        // Given the flags above, this holds whenever setupIface is non-null. A link always gets a
        // non-null interface from findBaseFeature, or findBaseFeature throws. So the final throw
        // after this block is reached only when no setup interface exists.
        if (setupIface != null && (!containsQuantity || !requireSetup && useDefaultIf)) {
            String orgSetupTag = setupIface.tag();
            // The identifiers are collected after any temporary interface has been created, so the
            // preview model copy and the identifier list both include it.
            List<String> orgTags = new ArrayList<String>();
            for (final PropFeature pf : model.physicsInterface()) {
                orgTags.add(pf.getString(PropertyID.IDENTIFIER.id()));
            }
            BuilderAreaManager.getInstance().setPreviewModel(EcoreUtil.copy(model), orgTags.toArray(new String[orgTags.size()]));
            // Starting at -2 means any real dimension replaces it. The check after the loop then
            // catches types that report only negative dimensions.
            int highestAllowedSDim = -2;
            boolean axisymm = false;
            SDimType[] types = this.resolveSDimTypes(feature, domains, selFeatures, containsQuantity, setupIface);
            if (types == null || types.length == 0) {
                // !requireSetup && !useDefaultIf is true only when setupIface was created by
                // createPreviewInterface, so only that temporary interface is removed before the
                // error is raised.
                if (!requireSetup && !useDefaultIf) {
                    model.physicsInterface().remove(orgSetupTag);
                }
                throw new FlException("No_allowed_dimensions_found");
            }
            // Keeps the highest dimension and its axisymmetry flag; ties keep the first type in
            // array order because the comparison is strict. Example: 1, 2, 3 and 2 give 3 with
            // that type's flag.
            for (SDimType sDimType : types) {
                int sdim = sDimType.getNSDim();
                if (sdim > highestAllowedSDim) {
                    highestAllowedSDim = sdim;
                    axisymm = sDimType.isAxi();
                }
            }
            if (highestAllowedSDim < 0) {
                if (!requireSetup && !useDefaultIf) {
                    model.physicsInterface().remove(orgSetupTag);
                }
                throw new FlException("No_allowed_dimensions_found");
            }
            String geomTag;
            try {
                geomTag = this.buildPreviewGeometry(model, highestAllowedSDim, axisymm);
            }
            catch (Throwable ex) {
                if (!requireSetup && !useDefaultIf) {
                    model.physicsInterface().remove(orgSetupTag);
                }
                throw new FlException("Failed_to_create_geometry", ex);
            }
            String physicsTag = null;
            Object fUnderTest;
            try {
                // physicsTag is assigned before create so the catch block can remove a partly
                // created physics entry.
                physicsTag = model.physics().uniquetag("tmp");
                final Physics tmpPhysics = model.physics().create(physicsTag, setupIface.getString(PropertyID.IDENTIFIER.id()), geomTag);
                final PhysicsApp tmpApp = tmpPhysics.getApp();
                final int maxSDim = tmpApp.getSDimMax();
                // For physics features a feature of the right type is created in the temporary
                // physics. For interfaces the physics entry itself is the item shown.
                if (ArrayUtil.contains(OperationID.PHYSICS_FEATURES, operID)) {
                    final FeatureInfo featureInfo = new FeatureInfoFactory().create(feature, tmpApp);
                    // Allowed entity dimensions are asked for against the app's maximum space
                    // dimension, which may differ from the geometry dimension chosen above.
                    final int[] allowedEDims = featureInfo.getAllowedEDims(tmpApp, tmpApp.getSDimMax());
                    if (allowedEDims == null || allowedEDims.length == 0) {
                        throw new FlException("No_allowed_domain_level_found");
                    }
                    // highest allowed entity dimension that fits in the geometry
                    int preferredEDim = -2;
                    for (final int eDim : allowedEDims) {
                        if (eDim <= maxSDim && eDim > preferredEDim) {
                            preferredEDim = eDim;
                        }
                    }
                    // Example: allowed {0,1,2,3} with maxSDim 2 gives 2. If every allowed value
                    // exceeds maxSDim, the value stays -2 and the preview fails. The value -1 is
                    // still accepted. These FlExceptions are caught below and rethrown wrapped.
                    if (preferredEDim < -1) {
                        throw new FlException("No_allowed_domain_level_found");
                    }
                    final String featureType = featureInfo.getFeatureType();
                    // Reusing the feature tag as the base keeps the preview feature recognizable in
                    // the tree.
                    final String featureTag = tmpPhysics.feature().uniquetag(feature.tag());
                    fUnderTest = tmpPhysics.feature().create(featureTag, featureType, preferredEDim);
                }
                else {
                    fUnderTest = tmpPhysics;
                }
            }
            catch (Throwable ex) {
                // Physics and geometry are removed in separate try blocks, so a failure while
                // removing the physics still lets the geometry be removed. The original error is
                // what gets rethrown.
                try {
                    if (physicsTag != null) {
                        model.physics().remove(physicsTag);
                    }
                }
                catch (Throwable ignored) {}
                try {
                    if (geomTag != null) {
                        model.geom().remove(geomTag);
                    }
                }
                catch (Throwable ignored) {}
                throw new RuntimeException(ex);
            }
            finally {
                // Runs on success and on failure. The temporary interface exists only to create
                // the physics, so it is removed once the physics has been made. The physics and
                // geometry stay for the preview.
                if (!requireSetup && !useDefaultIf) {
                    model.physicsInterface().remove(orgSetupTag);
                }
            }
            // Selecting the new item in the model tree is the visible result of the action.
            this.getDesktop().getModelTreeView().selectTree(fUnderTest);
            return;
        }
        throw new RuntimeException("Internal design error.");
    }
    
    /**
     * Returns the feature if it is an interface itself. Otherwise it walks up the containers,
     * stopping at the Model, to find an interface. A link with no enclosing interface is an error,
     * because the link target cannot be resolved without one.
     */
    private PropFeature findBaseFeature(final PropFeature feature) {
        if (OperationID.isAnyOf(feature, new OperationID[] { OperationID.PHYSICS_INTERFACE, OperationID.MULTIPHYSICS_INTERFACE })) {
            return feature;
        }
        // The walk also visits the starting feature again, and it stops at the Model so that
        // nothing above the model is searched.
        for (EObject obj = feature; obj != null && !(obj instanceof Model); obj = obj.eContainer()) {
            if (obj instanceof PropFeature) {
                final PropFeature parent = (PropFeature)obj;
                if (OperationID.isAnyOf(parent, new OperationID[] { OperationID.PHYSICS_INTERFACE, OperationID.MULTIPHYSICS_INTERFACE })) {
                    return parent;
                }
            }
        }
        // Reaching here means no interface encloses the feature. Links need one; other kinds
        // return null so that the caller creates a temporary interface.
        final OperationID operID = OperationID.of(feature);
        switch (operID) {
            case FEATURE_LINK:
            case FEATURE_GROUP_LINK: {
                throw new RuntimeException("Internal design error.");
            }
            default: {
                return null;
            }
        }
    }
    
    /**
     * Returns the space dimension types allowed by both the interface and the feature. The
     * interface side comes from its explicit SDIMS list or, when that property is missing, from
     * InterfaceSpec. The feature side starts as every SDimType and is narrowed for plain and link
     * features. setupIface must be non-null.
     */
    private SDimType[] resolveSDimTypes(PropFeature feature, final boolean domains, final boolean selFeatures, final boolean containsQuantity, final PropFeature setupIface) {
        SDimType[] ifaceTypes = null;
        if (setupIface.hasProperty(PropertyID.SDIMS.id())) {
            final String[] strings = setupIface.getStringArray(PropertyID.SDIMS.id());
            ifaceTypes = new SDimType[strings.length];
            for (int i = 0; i < strings.length; ++i) {
                ifaceTypes[i] = SDimType.valueOf(strings[i]);
            }
        }
        else {
            ifaceTypes = new InterfaceSpec(setupIface).supportedSDim();
        }
        // Interfaces, where featureKind stays -2, match no case below, so the result is just the
        // interface's own types.
        SDimType[] defaultTypes = SDimType.values();
        int featureKind = -2;
        // featureKind is 1 for plain domain or group features, 2 for link features, and stays -2
        // for interfaces, which then keep all defaults.
        if (!containsQuantity && (domains || selFeatures)) {
            featureKind = 1;
        }
        else if (containsQuantity && (domains || selFeatures)) {
            featureKind = 2;
        }
        PropFeature sdimFeature = feature;
        switch (featureKind) {
            case 2: {
                // When the link resolves to a feature, the missing break lets control fall into
                // case 1, which then reads that linked feature's dimension settings instead of the
                // link's.
                sdimFeature = DesignLinkUtil.getLinkedFeature(feature);
                if (sdimFeature == null) {
                    try {
                        // Unresolved links are searched through SDimSearch. Any failure in the
                        // search, the cast or the lookup is swallowed and leaves the defaults as
                        // all types. A null answer becomes an empty array, which makes the
                        // intersection empty.
                        final SDimSearch searchProperties = new SDimSearch();
                        final SDimProvider linkFeature = (SDimProvider)DesignLinkUtil.findLinked(feature, searchProperties);
                        defaultTypes = linkFeature.getSupportedSDims();
                        if (defaultTypes == null) {
                            defaultTypes = new SDimType[0];
                        }
                    }
                    catch (Throwable t) {}
                    break;
                }
            }
            case 1: {
                // Only a custom SDIM_MODE narrows the defaults; when the property is missing or
                // set to inherit, all types remain.
                if (sdimFeature.hasProperty(PropertyID.SDIM_MODE.id()) && !PropValues.InheritCustomValue.INHERIT.value().equals(sdimFeature.getString(PropertyID.SDIM_MODE.id()))) {
                    final String[] strings2 = sdimFeature.getStringArray(PropertyID.SDIMS.id());
                    defaultTypes = new SDimType[strings2.length];
                    for (int i = 0; i < defaultTypes.length; ++i) {
                        defaultTypes[i] = SDimType.valueOf(strings2[i]);
                    }
                    break;
                }
                break;
            }
        }
        // An empty result makes doAction throw No_allowed_dimensions_found after removing any
        // temporary interface.
        return ArrayUtil.intersect(ifaceTypes, defaultTypes);
    }
    
    /**
     * Removes every interface marked as derived, which includes those made by
     * createPreviewInterface, and then clears all geometries and physics of the design. Each step
     * has its own try, so a failure in one does not stop the others.
     */
    private void removeDerivedFeatures(final Design design) {
        // Tags are collected first so that the removals do not run inside the loop over the same
        // interface list.
        final List<String> tagsToRemove = new ArrayList<String>();
        for (final PropFeature pf : design.physicsInterface()) {
            if (pf.getDerivedFrom() != null) {
                tagsToRemove.add(pf.tag());
            }
        }
        try {
            for (final String tag : tagsToRemove) {
                design.physicsInterface().remove(tag);
            }
        }
        catch (Throwable ex) {}
        try {
            design.geom().clear();
        }
        catch (Throwable ex) {}
        try {
            design.physics().clear();
        }
        catch (Throwable ex) {}
    }
    
    /**
     * Creates a geometry of dimension sDim made of a block array, then sets up three frames. The
     * material frame uses upper-case coordinate names. The mesh frame uses those names with "m"
     * appended. The spatial frame keeps the original names. The geometry is removed and the error
     * wrapped on any failure.
     */
    private String buildPreviewGeometry(final Design design, final int sDim, final boolean axiSymm) {
        String geomTag = null;
        try {
            geomTag = design.geom().uniquetag("tmp");
            final GeomSequence geomForBuilder = design.geom().create(geomTag, sDim);
            geomForBuilder.axisymmetric(axiSymm);
            String blkType = null;
            // Dimension 0 gets no block type and no features; any dimension above 3 or below 0 is
            // rejected.
            switch (sDim) {
                case 0: {
                    break;
                }
                case 1: {
                    blkType = "Interval";
                    break;
                }
                case 2: {
                    blkType = "Square";
                    break;
                }
                case 3: {
                    blkType = "Block";
                    break;
                }
                default: {
                    throw new RuntimeException("Internal design error.");
                }
            }
            if (sDim > 0) {
                geomForBuilder.feature().create("blk1", blkType);
                geomForBuilder.feature().create("arr1", "Array");
                geomForBuilder.feature("arr1").selection("input").set(new String[] { "blk1" });
                // Each axis gets displacement 1. In 2D and 3D each axis size is 2, so 2D gives a
                // 2x2 array of squares. In 1D the single "size" is 2, giving two intervals.
                for (int i = 0; i < sDim; ++i) {
                    geomForBuilder.feature("arr1").setIndex("displ", "1", i);
                    if (sDim > 1) {
                        geomForBuilder.feature("arr1").setIndex("fullsize", "2", i);
                    }
                    else {
                        geomForBuilder.feature("arr1").set("size", "2");
                    }
                }
            }
            geomForBuilder.run();
            final Frame materialFrame = geomForBuilder.getMaterialFrame();
            // The original names are read before the material frame is renamed, because the
            // spatial frame below needs them. Example: x, y become X, Y for material and Xm, Ym
            // for mesh.
            final String[] coordNames = materialFrame.coord();
            final String[] coordNamesWithCaps = new String[coordNames.length];
            for (int j = 0; j < coordNamesWithCaps.length; ++j) {
                coordNamesWithCaps[j] = coordNames[j].toUpperCase(Locale.ENGLISH);
            }
            final String[] coordNamesWithMAppended = new String[coordNames.length];
            for (int k = 0; k < coordNamesWithMAppended.length; ++k) {
                coordNamesWithMAppended[k] = coordNamesWithCaps[k] + "m";
            }
            // Uses the same sorder as the material frame, so the three frames match in shape
            // order.
            materialFrame.coord(coordNamesWithCaps);
            final String meshFrameTag = design.frame().uniquetag("mesh");
            final Frame meshFrame = design.frame().create(meshFrameTag, geomTag);
            meshFrame.coord(coordNamesWithMAppended);
            meshFrame.sorder(materialFrame.sorder());
            meshFrame.meshFrame();
            final SDimType type = SDimType.getType(sDim, axiSymm);
            materialFrame.materialFrame();
            // The material coordinates are given as the mesh-frame names, and below the spatial
            // coordinates are given as the material names. makeNSDimVector builds these vectors
            // for the chosen dimension and axisymmetry.
            final FrameFeature matConstFeature = materialFrame.sshape().create("matFixed", "moving_expr");
            matConstFeature.sorder(materialFrame.sorder());
            matConstFeature.coordexpr(type.makeNSDimVector(coordNamesWithMAppended));
            matConstFeature.selection().geom(geomTag);
            final String spatFrameTag = design.frame().uniquetag("spatial");
            final Frame spatFrame = design.frame().create(spatFrameTag, geomTag);
            spatFrame.coord(coordNames);
            spatFrame.sorder(materialFrame.sorder());
            spatFrame.spatialFrame();
            final FrameFeature spatConstFeature = spatFrame.sshape().create("spatFixed", "moving_expr");
            spatConstFeature.sorder(spatFrame.sorder());
            spatConstFeature.coordexpr(type.makeNSDimVector(coordNamesWithCaps));
            spatConstFeature.selection().geom(geomTag);
            return geomTag;
        }
        catch (Throwable t) {
            // A failure before the geometry was created leaves geomTag null, so nothing is removed
            // then.
            if (geomTag != null) {
                design.geom().remove(geomTag);
            }
            throw new RuntimeException(t);
        }
    }
    
    /**
     * Creates a temporary physics interface around a standalone feature so that a physics entry
     * can be built from it. The interface allows all space dimensions and every ComAnalysisID
     * analysis. It holds a link back to the feature plus dependent variables, feature groups and
     * undefined values taken from the feature's description manager. On any failure the interface
     * is removed and the error rethrown wrapped.
     */
    private PropFeature createPreviewInterface(final PropFeature feat, final Design design) {
        String setupIfaceTag = null;
        PropFeature setupIface = null;
        try {
            final DescriptionManager descrMgr = DescriptionUtil.getDescriptionManager(feat);
            setupIfaceTag = design.physicsInterface().uniquetag("tmp");
            setupIface = design.physicsInterface().create(setupIfaceTag, OperationID.PHYSICS_INTERFACE.typeName());
            // Marking it as derived lets removeDerivedFeatures delete it at the start of a later
            // preview if it was not removed earlier.
            setupIface.setDerivedFrom(design);
            setupIface.set(PropertyID.IDENTIFIER.id(), setupIfaceTag);
            setupIface.set(PropertyID.TAG.id(), setupIfaceTag);
            setupIface.set(PropertyID.DESCRIPTION.id(), "Created interface");
            setupIface.set(PropertyID.SDIMS.id(), PropValues.allSDims());
            final List<String> allAnalysesIDs = new ArrayList<String>();
            for (final AnalysisID analysisID : ComAnalysisID.values()) {
                allAnalysesIDs.add(analysisID.id());
            }
            setupIface.set(PropertyID.ANALYSES.id(), allAnalysesIDs.toArray(new String[allAnalysesIDs.size()]));
            setupIface.set(PropertyID.DOMAIN_LEVEL.id(), PropValues.DomainLevel.DOMAIN.value());
            // Only domain, boundary, edge and group features are supported here. Pair features and
            // other kinds end in the internal design error.
            final OperationID baseIfaceOper = OperationID.fromString(feat.getOperationID());
            OperationID featOper = null;
            switch (baseIfaceOper) {
                case DOMAIN_FEATURE:
                case BOUNDARY_FEATURE:
                case EDGE_FEATURE: {
                    featOper = OperationID.FEATURE_LINK;
                    break;
                }
                case FEATURE_GROUP: {
                    featOper = OperationID.FEATURE_GROUP_LINK;
                    break;
                }
                default: {
                    throw new RuntimeException("Internal design error.");
                }
            }
            // The link child reuses the feature's own tag and points at it by LINK_TAG, so
            // resolveSDimTypes and the physics can reach the original feature through the link.
            PropFeature newFeat = setupIface.getFeature().create(feat.tag(), featOper.typeName());
            newFeat.set(PropertyID.LINK_FROM.id(), DesignLinkUtil.LINK_FROM.FEATURE.value());
            newFeat.set(PropertyID.LINK_TAG.id(), feat.tag());
            String[][] quantityNames = descrMgr.getQuantityNames(false, descrMgr.getQuantities());
            // strip the leading '#' marker from the names
            for (int j = 0; j < quantityNames.length; ++j) {
                for (int k = 0; k < quantityNames[j].length; ++k) {
                    if (quantityNames[j][k].startsWith("#")) {
                        quantityNames[j][k] = quantityNames[j][k].substring(1);
                    }
                }
            }
            // Only the first name of each quantity entry is used; entries that are null, empty or
            // have an empty first name are skipped.
            for (final String[] names : quantityNames) {
                if (names != null && names.length != 0 && names[0] != null && names[0].length() != 0) {
                    final String name = names[0];
                    final String depVarTag = setupIface.getFeature().uniquetag(name);
                    newFeat = setupIface.getFeature().create(depVarTag, OperationID.DEPENDENT_VARIABLE.typeName());
                    final PhysicalQuantityID id = QuantityLookup.findQuantity(name);
                    // The standard field is used only when the name equals a known field name
                    // exactly. Otherwise the field is custom, and the suffix is the rest of the
                    // name after the known field name.
                    if (id != null && id.fieldName().equals(name)) {
                        newFeat.set(PropertyID.FIELD_ID.id(), PropValues.FieldID.STANDARD.value());
                    }
                    else {
                        newFeat.set(PropertyID.FIELD_ID.id(), PropValues.FieldID.CUSTOM.value());
                        String knownFieldName = "";
                        if (id != null) {
                            knownFieldName = id.fieldName();
                        }
                        // Example: for a name T2 whose found quantity has field name T, the suffix
                        // is 2. When no quantity is found, the known name is empty and the whole
                        // name becomes the suffix.
                        final String suffix = name.substring(knownFieldName.length());
                        newFeat.set(PropertyID.FIELD_SUFFIX.id(), suffix);
                    }
                    // Unknown quantities get fixed placeholder name and description values instead
                    // of the field name.
                    if (id != null) {
                        newFeat.set(PropertyID.FIELD_NAME.id(), id.fieldName());
                    }
                    else {
                        newFeat.set(PropertyID.FIELD_NAME.id(), "none");
                        newFeat.set(PropertyID.NAME.id(), "name");
                        newFeat.set(PropertyID.DESCRIPTION.id(), "description");
                    }
                }
            }
            String[][] featureGroupNames = descrMgr.getFeatureGroupNames(false, descrMgr.getFeatureGroups());
            for (int j = 0; j < featureGroupNames.length; ++j) {
                for (int k = 0; k < featureGroupNames[j].length; ++k) {
                    if (featureGroupNames[j][k].startsWith("#")) {
                        featureGroupNames[j][k] = featureGroupNames[j][k].substring(1);
                    }
                }
            }
            // Each entry is a group name and a member name; entries shorter than two or with empty
            // parts are skipped.
            for (final String[] groupAndMember : featureGroupNames) {
                if (groupAndMember != null && groupAndMember.length >= 2 && groupAndMember[0] != null && groupAndMember[0].length() != 0 && groupAndMember[1] != null && groupAndMember[1].length() != 0) {
                    PropFeature groupFeat = null;
                    // Groups and members are fetched when they already exist, so repeated pairs
                    // add nothing. Example: (g,a), (g,b), (g,a) give one group g with members a
                    // and b.
                    if (setupIface.getFeature().index(groupAndMember[0]) < 0) {
                        groupFeat = setupIface.getFeature().create(groupAndMember[0], OperationID.FEATURE_GROUP.typeName());
                        groupFeat.set(PropertyID.IDENTIFIER.id(), groupAndMember[0]);
                        groupFeat.set(PropertyID.DESCRIPTION.id(), groupAndMember[0]);
                    }
                    else {
                        groupFeat = setupIface.getFeature().get(groupAndMember[0]);
                    }
                    PropFeature memberFeat = null;
                    if (groupFeat.getFeature().index(groupAndMember[1]) < 0) {
                        memberFeat = groupFeat.getFeature().create(groupAndMember[1], OperationID.GROUP_MEMBER.typeName());
                        memberFeat.set(PropertyID.NAME.id(), groupAndMember[1]);
                        memberFeat.set(PropertyID.DESCRIPTION.id(), groupAndMember[1]);
                    }
                    else {
                        memberFeat = groupFeat.getFeature().get(groupAndMember[1]);
                    }
                }
            }
            String[][] undefinedValueNames = descrMgr.getUndefinedValueNames(false, descrMgr.getUndefinedValues());
            for (int m = 0; m < undefinedValueNames.length; ++m) {
                for (int n2 = 0; n2 < undefinedValueNames[m].length; ++n2) {
                    if (undefinedValueNames[m][n2].startsWith("#")) {
                        undefinedValueNames[m][n2] = undefinedValueNames[m][n2].substring(1);
                    }
                }
            }
            // Undefined values are deduplicated by their first name. The tag is made valid and
            // unique, while NAME keeps the raw name.
            final Set<String> processedNames = new HashSet<String>();
            for (final String[] valueNames : undefinedValueNames) {
                final String refName = valueNames[0];
                if (!processedNames.contains(refName)) {
                    final String undefinedValueTag = setupIface.getFeature().uniquetag(StringUtil.toValidTag(refName));
                    newFeat = setupIface.getFeature().create(undefinedValueTag, OperationID.UNDEFINED_VALUE.typeName());
                    newFeat.set(PropertyID.NAME.id(), refName);
                    newFeat.set(PropertyID.DESCRIPTION.id(), refName + "_descr");
                    processedNames.add(refName);
                }
            }
        }
        catch (Throwable ex) {
            if (setupIfaceTag != null) {
                design.physicsInterface().remove(setupIfaceTag);
            }
            throw new RuntimeException(ex);
        }
        return setupIface;
    }
    
    /**
     * The action reports itself as not recordable, and the NONE undo type below goes with this;
     * the temporary interface, geometry and physics that doAction creates are cleaned up by the
     * action itself.
     */
    public boolean isRecordable() {
        return false;
    }
    
    protected UndoType getUndoType() {
        return UndoType.NONE;
    }
    
    public boolean isCheckable() {
        return false;
    }
}
