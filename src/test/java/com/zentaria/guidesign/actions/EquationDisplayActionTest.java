/*
 * Checks the equation display action and the EquationInputView it opens for a feature's
 * equationInput. Replace and add rewrite the text, cancel keeps it, and any of the three buttons
 * closes the view. Running the action again while the view is open reuses that view and points it
 * at the new target. open() registers the contributor before each lookup on a desktop that is new
 * for every test.
 */
package com.zentaria.guidesign.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.guidesign.views.EquationInputView;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import java.util.List;
import org.junit.jupiter.api.Test;

class EquationDisplayActionTest {
    private final Design design = (Design) ModelPackage.create("Design");
    private final MphDesktopWindow desktop = new MphDesktopWindow(design);
    private final PropFeature a = feature("dom1", "u");

    /**
     * Each feature is a domain feature whose equationInput starts with the given text.
     */
    private PropFeature feature(String tag, String equation) {
        PropFeature f = design.physicsFeature().create(tag, "DomainFeature");
        f.set("equationInput", equation);
        return f;
    }

    private EquationInputView open(PropFeature target) {
        desktop.addActionContributor(new DesignActionContributor());
        ((EquationDisplayAction) desktop.getActionManager().getAction("equationDisplay")).run(desktop, target);
        return (EquationInputView) desktop.getViewManager().findView("equationinput");
    }

    /**
     * Types into the expression field, clicks the named button and checks that no view is left
     * open afterwards.
     */
    private void type(EquationInputView view, String text, String button) {
        view.getTextField("equationExpr").setText(text);
        view.getButtons().getButton(button).click();
        assertTrue(desktop.getViewManager().getViews().isEmpty());
    }

    @Test
    void buttonsEditTheEquationAndClose() {
        // Replace turns "x = y+1" into "x-(y+1)", add then appends "z-(2)" after a space, and
        // cancel leaves that result untouched.
        type(open(a), "x = y+1", "replace");
        type(open(a), "z=2", "add");
        type(open(a), "w", "cancel");
        assertEquals("x-(y+1) z-(2)", a.getString("equationInput"));
    }

    @Test
    void openViewIsReusedForTheNewTarget() {
        PropFeature b = feature("dom2", "v");
        // The second open returns the same view, so add writes to b: "v" plus "w" gives "v w",
        // while a keeps "u".
        EquationInputView view = open(a);
        assertSame(view, open(b));
        type(view, "w", "add");
        assertEquals("u", a.getString("equationInput"));
        assertEquals("v w", b.getString("equationInput"));
    }

    @Test
    void viewIsBuiltAsTheClassDoes() {
        EquationInputView view = open(a);
        // The buttons come in the order replace, add, cancel with capitalised captions; add is the
        // default and the expression field takes focus.
        assertEquals(List.of("replace:Replace", "add:Add", "cancel:Cancel"),
                view.getButtons().getButtons().stream().map(t -> t.getTag() + ":" + t.getCaption()).toList());
        assertEquals("add", view.getDefaultButton());
        assertTrue(view.getTextField("equationExpr").hasInputFocus());
    }
}
