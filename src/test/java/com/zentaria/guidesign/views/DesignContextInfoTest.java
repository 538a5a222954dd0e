/*
 * Checks how DesignGuiOperation.getContextInfo builds a DesignContextInfo for the design
 * navigator. For certain pairs of view tag and context it returns tables of the context's
 * sub-features; for any other pair it hands back the given ContextInfo itself. dump() flattens
 * each item's title and rows into one string, so a whole result compares at once.
 */
package com.zentaria.guidesign.views;

import static com.zentaria.design.util.OperationID.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.guidesign.DesignGuiOperation;
import com.zentaria.model.design.Design;
import com.zentaria.model.edit.util.ContextInfo;
import com.zentaria.model.internal.*;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DesignContextInfoTest {
    private final Design design = (Design) ModelPackage.create("Design");

    static PropFeature f(PropFeatureList l, OperationID op, String... kv) {
        // Arguments come in key, value pairs; tags come from uniquetag("f"), giving f1, f2 and so
        // on within each list, which the expected rows rely on.
        PropFeature f = l.create(l.uniquetag("f"), op.getId());
        for (int i = 0; i < kv.length; i += 2) {
            f.set(kv[i], kv[i + 1]);
        }
        return f;
    }

    // null when the given context comes back unchanged
    private DesignContextInfo info(Object context, String viewTag) {
        ContextInfo c = new ContextInfo(context, ContextInfo.Type.DESIGNNAVIGATOR, null, null);
        ContextInfo r = new DesignGuiOperation("i").getContextInfo(c, viewTag);
        return r == c ? null : (DesignContextInfo) r;
    }

    private String dump(DesignContextInfo c) {
        // Each item becomes its title followed by Arrays.deepToString of its rows, e.g.
        // Imported_files[[f1, a.mphdev]].
        return String.join(" ", c.getItems().stream().map(i -> i.getTitle() + Arrays.deepToString(i.getRows())).toList());
    }

    @Test
    void entityViewTagsGiveTablesOfTheSubFeatures() {
        PropFeature e = f(design.physicsFeature(), ENTITY_1);
        PropFeatureList l = e.getFeature();
        // Two features of each of five kinds, plus one user input and one user input list. Every
        // sub-feature sets name, expression, fieldName and inputName, so each table shows which
        // value its kind reads.
        OperationID[] kinds = {VARIABLE_DECLARATION, VARIABLE_DECLARATION, VARIABLE_DEFINITION, VARIABLE_DEFINITION,
                VARIABLE_1, VARIABLE_1, DEPENDENT_VARIABLE, DEPENDENT_VARIABLE, PROPERTY_USER_INPUT, PROPERTY_REFERENCE};
        for (int i = 0; i < kinds.length; i++) {
            f(l, kinds[i], "name", "n" + i, "expression", "x" + i, "fieldName", "u" + i, "inputName", "i" + i);
        }
        f(l, USER_INPUT, "inputName", "k", "size", "3", "description", "dk");
        f(l, USER_INPUT_LIST, "inputName", "m", "levels", "double", "firstSize", "2", "secondSize", "4",
                "description", "dm");
        // Declarations and necessary variables show the name, definitions show the name and
        // expression, dependent variables show the fieldName and property inputs show the
        // inputName, and every row ends in an empty column.
        String five = "Variable_declarations[[n0, ], [n1, ]]"
                + " Variable_definitions[[n2, x2, ], [n3, x3, ]]"
                + " Necessary_variables[[n4, ], [n5, ]]"
                + " Dependent_variable_definitions[[u6, ], [u7, ]]"
                + " Necessary_property_user_inputs[[i8, ], [i9, ]]";
        // InputEntity1, Pair and Periodic add a User_inputs table, where a single input shows its
        // size and a list shows its levels and both sizes, e.g. m gives [m, double, 2, 4, dm].
        for (String tag : new String[] {"InputEntity1", "Pair", "Periodic"}) {
            assertEquals(five + " User_inputs[[k, single, 3, dk], [m, double, 2, 4, dm]]", dump(info(e, tag)));
        }
        // Entity1 omits User_inputs and keeps the entity as the context of the new info.
        assertEquals(five, dump(info(e, "Entity1")));
        assertSame(e, info(e, "Entity1").getContext());
    }

    @Test
    void defaultFeaturesAndImportedFiles() {
        PropFeatureList l = f(design.physicsFeature(), DEFAULT_FEATURES_2).getFeature();
        // Only the two features with isDefault true are listed: the labelled one by its label and
        // the unlabelled fourth feature by its tag, f4. The context is the DefaultFeatures2
        // feature that holds the list, and its empty declarations table still appears.
        f(l, DOMAIN_FEATURE, "label", "Solid", "isDefault", "true", "domainLevel", "3", "domainType", "s");
        f(l, EDGE_FEATURE, "isDefault", "false");
        f(l, POINT_FEATURE);
        f(l, BOUNDARY_FEATURE, "isDefault", "true", "domainLevel", "2", "domainType", "w");
        assertEquals("Default_features[[Solid, 3, s], [f4, 2, w]]"
                + " Variable_declarations[]", dump(info(l.eContainer(), "DefaultFeatures2")));
        // The Import view on the include list gives one row of tag and fileName per import.
        f(design.include(), IMPORT, "fileName", "a.mphdev");
        f(design.include(), IMPORT, "fileName", "b.mphdev");
        assertEquals("Imported_files[[f1, a.mphdev], [f2, b.mphdev]]",
                dump(info(design.include(), "Import")));
    }

    @Test
    void otherTagsAndContextsKeepTheContext() {
        PropFeature e = f(design.physicsFeature(), ENTITY_1);
        // A tag that does not match its context, or an unknown tag, returns the ContextInfo
        // unchanged, so info() yields null.
        assertNull(info(e, "DomainFeature"));
        assertNull(info(design.include(), "DomainFeature"));
        assertNull(info(design, "Import"));
        assertNull(info(e, "NoSuchTag"));
        assertNull(info(design.include(), "NoSuchTag"));
    }
}
