/*
 * Exercises the preview action, which builds scratch geometry and physics in the design for an
 * interface or feature so it can be shown. Each test creates interfaces and features with the
 * helpers and runs the action through preview(). It then reads back the model tree selection, the
 * BuilderAreaManager's preview model and identifiers, and the tmp1 geometry and physics.
 * Dimensions come from sdims strings such as D3 or D1AXI, and the geometry gets a block and an
 * array sized for the chosen dimension. Features outside an interface get a temporary interface
 * that links to them; unsupported features raise an internal design error, and a feature with no
 * usable dimension raises FlException.
 */
package com.zentaria.guidesign.actions;

import static com.zentaria.design.util.OperationID.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.guimph.actions.DesktopAction;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.*;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.util.BuilderAreaManager;
import com.zentaria.util.exceptions.FlException;
import java.util.List;
import org.junit.jupiter.api.Test;

class DesignPreviewActionTest {

    /**
     * Expected message for every feature the preview refuses.
     */
    private static final String ERR = "Internal design error.";

    private final Design design = (Design) ModelPackage.create("Design");
    private final MphDesktopWindow desktop = new MphDesktopWindow(design);
    /**
     * Singleton holding the latest preview model and identifiers, which the tests read after each
     * preview.
     */
    private final BuilderAreaManager area = BuilderAreaManager.getInstance();

    DesignPreviewActionTest() {
        desktop.addActionContributor(new DesignActionContributor());
    }

    private Object preview(PropFeature feature) {
        ((DesktopAction) desktop.getActionManager().getAction("DesignPreViewAction")).run(desktop, feature);
        return desktop.getModelTreeView().getSelection();
    }

    /**
     * Creates an interface whose identifier is the upper-cased tag, e.g. ht gives HT, with the
     * given space dimension strings.
     */
    private PropFeature iface(String tag, String... sdims) {
        PropFeature f = feature(design.physicsInterface(), tag, PHYSICS_INTERFACE, tag.toUpperCase());
        f.set("sdims", sdims);
        return f;
    }

    private static PropFeature feature(PropFeatureList list, String tag, OperationID op, String type, String... levels) {
        PropFeature f = list.create(tag, op.getId());
        f.set("identifier", type);
        // domainLevel is set only when levels are given, so features made without levels carry no
        // such property.
        if (levels.length > 0) {
            f.set("domainLevel", levels);
        }
        return f;
    }

    private static List<String> tags(PropFeatureList list) {
        return list.features().stream().map(PropFeature::tag).toList();
    }

    private static String[] a(String... values) {
        return values;
    }

    /**
     * Returns a field feature's id, suffix and name in that order, so one list comparison covers
     * all three.
     */
    private static List<String> field(PropFeatureList fs, String tag) {
        PropFeature f = fs.get(tag);
        return List.of(f.getString("fieldId"), f.getString("fieldSuffix"), f.getString("fieldName"));
    }

    private RuntimeException error(PropFeature f) {
        return assertThrows(RuntimeException.class, () -> preview(f));
    }

    private GeomSequence geom() {
        // Every preview in these tests produces its geometry under the tag tmp1.
        return design.geom().get("tmp1");
    }

    @Test
    void interfaceGetsScratchGeometryAndPhysics() {
        // ht lists D1, D3 and D2, and the highest, D3, makes the geometry 3D; ac, created later,
        // still appears in the preview, while old, derived from the design, does not.
        PropFeature ht = iface("ht", "D1", "D3", "D2");
        iface("ac", "D2");
        design.physicsInterface().create("old", PHYSICS_INTERFACE.getId()).setDerivedFrom(design);
        // The existing g1 geometry and p1 physics do not survive the preview, leaving only tmp1 in
        // each list.
        design.geom().create("g1", 1);
        design.physics().create("p1", "AC", "g1");
        Object selected = preview(ht);
        assertEquals(List.of("ht", "ac"), tags(area.getPreviewModel().physicsInterface()));
        assertArrayEquals(a("HT", "AC"), area.getPreviewIdentifiers());
        assertEquals(List.of("tmp1"), design.geom().tags());
        GeomSequence g = geom();
        assertEquals(3, g.getSDim());
        // For 3D the geometry is one block repeated by an array with displacement 1 and full size
        // 2 along each axis.
        assertEquals(List.of("blk1", "arr1"), g.feature().tags());
        assertEquals("Block", g.feature("blk1").getType());
        assertArrayEquals(a("1", "1", "1"), g.feature("arr1").getStringArray("displ"));
        assertArrayEquals(a("2", "2", "2"), g.feature("arr1").getStringArray("fullsize"));
        // The material, mesh and spatial frames get upper-case, m-suffixed and lower-case
        // coordinate names respectively.
        assertArrayEquals(a("X", "Y", "Z"), g.getMaterialFrame().coord());
        assertArrayEquals(a("Xm", "Ym", "Zm"), design.frame().get("mesh1").coord());
        assertArrayEquals(a("x", "y", "z"), design.frame().get("spatial1").coord());
        assertEquals(List.of("tmp1"), design.physics().tags());
        Physics ph = design.physics().get("tmp1");
        // The physics takes the interface identifier and a maximum space dimension of 3, and it is
        // what the tree selects.
        assertEquals(List.of("HT", 3), List.of(ph.getIdentifier(), ph.getApp().getSDimMax()));
        assertSame(ph, selected);
    }

    @Test
    void firstOfHighestTypesDecidesAxisymmetry() {
        // Of D0, D1AXI and D1 the highest level is 1, and D1AXI comes first among those, so the 1D
        // geometry is axisymmetric and its array sets size to 2.
        preview(iface("ht", "D0", "D1AXI", "D1"));
        GeomSequence g = geom();
        assertEquals(1, g.getSDim());
        assertTrue(g.isAxisymmetric());
        assertArrayEquals(a("2"), g.feature("arr1").getStringArray("size"));
    }

    @Test
    void featureInInterfaceIsCreatedAtHighestLevel() {
        PropFeature ht = iface("ht", "D2", "D3");
        // With sdimMode inherit, the feature's own D1 does not decide the geometry; the
        // interface's highest, D3, does. The levels edge and boundary give entity dimension 2, and
        // the kernel feature is created as flux1 in the tmp1 physics.
        PropFeature flux = feature(ht.getFeature(), "flux", BOUNDARY_FEATURE, "Flux", "edge", "boundary");
        flux.set("sdimMode", "inherit");
        flux.set("sdims", a("D1"));
        KernelFeature f = (KernelFeature) preview(flux);
        assertEquals(3, geom().getSDim());
        assertSame(design.physics().get("tmp1").feature().get("flux1"), f);
        assertEquals(List.of("Flux", 2), List.of(f.getType(), f.getEntityDim()));
    }

    @Test
    void featureNarrowsDimensionsAndLevelMustFit() {
        PropFeature ht = iface("ht", "D0", "D3");
        // With sdimMode custom, only D0 is left from the feature's D1 and D0 against the
        // interface's D0 and D3, so the geometry is 0D with no features and the feature sits at
        // entity dimension 0.
        PropFeature src = feature(ht.getFeature(), "src", DOMAIN_FEATURE, "Src", "edge", "point", "boundary");
        src.set("sdimMode", "custom");
        src.set("sdims", a("D1", "D0"));
        KernelFeature f = (KernelFeature) preview(src);
        assertEquals(0, geom().getSDim());
        assertEquals(List.of(), geom().feature().tags());
        assertEquals(0, f.getEntityDim());
    }

    @Test
    void standaloneFeatureUsesTemporaryInterface() {
        iface("ht", "D2");
        PropFeature src = feature(design.physicsFeature(), "src", DOMAIN_FEATURE, "Src");
        // Worked result: the quantities become T1, uz11 and w11, the three group paths give one
        // group bc holding wall and inlet, and the two undefined values give the single feature
        // q_01 named "q 0".
        src.set("quantities", a("T", "#uz1", "w1"));
        src.set("featureGroups", a("bc/wall", "#bc/inlet", "bc/wall"));
        src.set("undefinedValues", a("#q 0", "q 0"));
        KernelFeature f = (KernelFeature) preview(src);
        // The standalone feature gets a temporary interface tmp1 after ht in the preview, and it
        // links back to src through a FeatureLink; the design's own interface list still holds
        // only ht.
        assertArrayEquals(a("HT", "tmp1"), area.getPreviewIdentifiers());
        PropFeatureList fs = area.getPreviewModel().physicsInterface().get("tmp1").getFeature();
        assertEquals(List.of("src", "T1", "uz11", "w11", "bc", "q_01"), tags(fs));
        assertEquals(List.of("FeatureLink", "src"), List.of(fs.get("src").getOperationID(), fs.get("src").getString("linkTag")));
        // T is a standard field with no suffix, while uz1 splits into suffix z1 and name u, and w1
        // keeps w1 as its suffix with the name none.
        assertEquals(List.of("standard", "", "T"), field(fs, "T1"));
        assertEquals(List.of("custom", "z1", "u"), field(fs, "uz11"));
        assertEquals(List.of("custom", "w1", "none"), field(fs, "w11"));
        assertEquals(List.of("wall", "inlet"), tags(fs.get("bc").getFeature()));
        assertEquals("q 0", fs.get("q_01").getString("name"));
        assertEquals(List.of("ht"), tags(design.physicsInterface()));
        Physics ph = design.physics().get("tmp1");
        assertEquals("tmp1", ph.getIdentifier());
        assertSame(ph.feature().get("src1"), f);
        assertEquals(List.of("Src", 3), List.of(f.getType(), f.getEntityDim()));
    }

    @Test
    void standaloneGroupIsLinkedAndPhysicsSelected() {
        // A group is linked through FeatureGroupLink rather than FeatureLink, and the physics
        // itself becomes the selection even though the design has no interface.
        PropFeature grp = feature(design.physicsFeature(), "grp", FEATURE_GROUP, "Group");
        assertSame(preview(grp), design.physics().get("tmp1"));
        assertEquals("FeatureGroupLink", area.getPreviewModel().physicsInterface().get("tmp1").getFeature().get("grp").getOperationID());
        assertEquals(List.of(), tags(design.physicsInterface()));
    }

    @Test
    void unpreviewableFeaturesAreInternalErrors() {
        // Links, physics areas and pair features cannot be previewed. For the pair, the internal
        // error arrives as the cause of the thrown exception, and none of the refused previews
        // leaves an interface behind.
        assertEquals(ERR, error(feature(design.physicsFeature(), "lnk", FEATURE_LINK, "L")).getMessage());
        assertEquals(ERR, error(feature(design.physicsArea(), "pa", PHYSICS_AREA, "A")).getMessage());
        assertEquals(ERR, error(feature(design.physicsFeature(), "pair", PAIR_FEATURE, "P")).getCause().getMessage());
        assertEquals(List.of(), tags(design.physicsInterface()));
    }

    @Test
    void noAllowedDimensionIsFlException() {
        // The interface allows only D3, while the feature's custom D1 and D2 share none of it, so
        // the preview throws FlException with this key.
        PropFeature dom = feature(iface("ht", "D3").getFeature(), "dom", DOMAIN_FEATURE, "D");
        dom.set("sdimMode", "custom");
        dom.set("sdims", a("D1", "D2"));
        assertEquals("No_allowed_dimensions_found", assertThrows(FlException.class, () -> preview(dom)).getMessage());
    }
}
