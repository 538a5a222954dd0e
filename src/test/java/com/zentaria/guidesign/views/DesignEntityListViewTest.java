/*
 * Tests that DesignEntityListView puts one group per table section after the host groups, and that
 * its tables read from features and are reread when a watched feature changes. The fields build
 * one design and a view over three tables. The design has a zone-partitioning feature with one
 * variable definition, and a second entity feature. The helpers fetch the variable definitions
 * table of a card in the second group and render its rows. The first test checks layout and
 * reading, and the second checks rereading between preShow and doOnHide.
 */
package com.zentaria.guidesign.views;

import static com.zentaria.design.util.OperationID.*;
import static com.zentaria.guidesign.views.DesignContextInfoTest.f;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.*;
import com.zentaria.widgets.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class DesignEntityListViewTest {
    private final Design design = (Design) ModelPackage.create("Design");
    private final PropFeature zone = f(design.physicsFeature(), ZONE_PARTITIONING);
    private final PropFeature other = f(design.physicsFeature(), ENTITY_1);
    /**
     * v1 is created as a field, so every test starts with one definition named a with expression 1
     * under the zone feature.
     */
    private final PropFeature v1 = f(zone.getFeature(), VARIABLE_DEFINITION, "name", "a", "expression", "1");
    /**
     * The two VariableDefinitionsTable instances share one section, so three tables give two
     * groups after the single host group g, as the first test asserts.
     */
    private final DesignEntityListView view = new DesignEntityListView(List.of(new VariableDefinitionsTable(zone, false),
            new UserInputsTable(zone.getFeature()), new VariableDefinitionsTable(other, false)), "v", "V",
            new FeatureGroup[] {new FeatureGroup("g", "G", false, true)});
    private final FeatureGroup[] groups = view.getGroups();

    private CsTable table(int card) {
        // groups[1] is the Variable_definitions group, and card picks a panel in it: 0 for the
        // table over zone and 1 for the table over other.
        CsCardPanel p = (CsCardPanel) groups[1].getContentPanel().getComponents().get(card);
        return p.getCard("Variable_definitions_grid_panel").getTable("Variable_definitions_table");
    }

    private String data(int card) {
        return Arrays.deepToString(table(card).getData());
    }

    @Test
    void sectionsHoldTheTablesAndReadValuesFillsThem() {
        // A second definition under zone, so the read below must give two rows, in creation order.
        f(zone.getFeature(), VARIABLE_DEFINITION, "name", "b", "expression", "2");
        assertEquals("[g, Variable_definitions, User_inputs]",
                Arrays.toString(Arrays.stream(groups).map(FeatureGroup::getTag).toArray()));
        assertEquals(2, groups[1].getContentPanel().getComponents().size());
        CsTable t = table(1);
        assertEquals("[Name 20, Expression 50, Description 20]",
                t.getColumns().stream().map(c -> c.getName() + " " + c.getWidth()).toList().toString());
        assertTrue(t.isVisible() && t.isEnabled());
        assertEquals(List.of(50, 150), List.of(t.getMinHeight(), t.getMaxHeight()));
        view.readValues();
        assertEquals("[[a, 1, ], [b, 2, ]]", data(0));
        // readValues puts a new table object in each card, so a CsTable fetched earlier is not the
        // one that now holds the data.
        assertNotSame(t, table(1));
        assertTrue(new VariableDefinitionsTable(zone, true).isEditable());
    }

    @Test
    void watchedFeatureChangeRereadsTablesUntilHidden() {
        view.setDesktop(new MphDesktopWindow(design));
        view.preShow();
        v1.set("name", "x");
        other.set("label", "o");
        // Neither renaming the definition nor labelling other triggers a reread, so card 0 still
        // holds no rows.
        assertEquals("[]", data(0));
        // A change on zone itself rereads the tables and picks up the definition renamed to x.
        zone.set("label", "z");
        assertEquals("[[x, 1, ]]", data(0));
        // After doOnHide, changes on zone no longer reread, so the table keeps x rather than y.
        view.doOnHide();
        v1.set("name", "y");
        zone.set("label", "z");
        assertEquals("[[x, 1, ]]", data(0));
    }
}
