/*
 * Checks DesignOperationAction, the design_ action for each operation id. Running it against a
 * feature or a list adds a new feature of that operation with a tag counted up from 1 within the
 * receiving list. The receiving list depends on the operation: a domain feature run on an
 * interface goes into the interface's own feature list, while an interface run on an interface
 * lands beside it in the design's interface list. A context that is neither a feature nor a list
 * fails, and only SecondaryUndoOperation has the SECONDARY undo type.
 */
package com.zentaria.guidesign.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.util.classes.UndoType;
import java.util.List;
import org.junit.jupiter.api.Test;

class DesignOperationActionTest {
    private final Design design = (Design) ModelPackage.create("Design");
    private final MphDesktopWindow desktop = new MphDesktopWindow(design);

    private DesignOperationAction action(String id) {
        desktop.addActionContributor(new DesignActionContributor());
        return (DesignOperationAction) desktop.getActionManager().getAction("design_" + id);
    }

    /**
     * Renders each feature as tag:operation id, so both contents and order compare as strings.
     */
    private static List<String> ops(PropFeatureList list) {
        return list.features().stream().map(f -> f.tag() + ":" + f.getOperationID()).toList();
    }

    @Test
    void createsUniqueFeaturesInTheTargetsList() {
        PropFeature pi = design.physicsInterface().create("phy1", "PhysicsInterface");
        DesignOperationAction dom = action("DomainFeature");
        // Two runs on the same interface give dom1 and dom2, while the run on the design's feature
        // list starts its own numbering at dom1.
        dom.run(desktop, pi);
        dom.run(desktop, pi);
        dom.run(desktop, design.physicsFeature());
        action("PhysicsInterface").run(desktop, pi);
        assertEquals(List.of("dom1:DomainFeature", "dom2:DomainFeature"), ops(pi.getFeature()));
        assertEquals(List.of("dom1:DomainFeature"), ops(design.physicsFeature()));
        assertEquals(List.of("phy1:PhysicsInterface", "phy2:PhysicsInterface"), ops(design.physicsInterface()));
    }

    @Test
    void withoutAListItFails() {
        // A plain string context is neither a feature nor a list, so the run throws with this
        // message.
        assertEquals("Unsupported action",
                assertThrows(RuntimeException.class, () -> action("DomainFeature").run(desktop, "x")).getMessage());
    }

    @Test
    void undoTypeIsSecondaryForTheSecondaryUndoOperation() {
        assertEquals(UndoType.SECONDARY, action("SecondaryUndoOperation").getUndoType());
        assertEquals(UndoType.DEFAULT, action("DomainFeature").getUndoType());
    }
}
