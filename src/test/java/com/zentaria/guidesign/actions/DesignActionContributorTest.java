/*
 * Checks what DesignActionContributor registers on a desktop: one design_ action per main-action
 * OperationID in enum order, then five fixed actions. It also checks that the view menu holds a
 * lone separator and that builder_area is filed under view@browser_views.
 */
package com.zentaria.guidesign.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.guidesign.DesignGuiOperationProvider;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.widgets.actions.*;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class DesignActionContributorTest {

    @Test
    void mainActionsThenFixedActionsAndBrowserViewsItem() {
        GuiOperationManager.register(new DesignGuiOperationProvider());
        MphDesktopWindow desktop = new MphDesktopWindow(null);
        desktop.addActionContributor(new DesignActionContributor());
        // The whole list of tags is compared in order, so any change in registration order fails
        // the test.
        var expected = Stream.concat(
            Stream.of(OperationID.values()).filter(OperationID::isMainAction).map(id -> "design_" + id.getId()),
            Stream.of("interp_import_design", "function_plot_design", "DesignPreViewAction", "builder_area", "equationDisplay"));
        assertEquals(expected.toList(), desktop.getActionManager().getActions().stream().map(CsAction::getTag).toList());
        // The icon of a design_ action is named after the operation id itself.
        assertEquals("PhysicsArea", desktop.getActionManager().getAction("design_PhysicsArea").getIcon().getName());
        assertEquals(List.of(CsMenuManager.SEPARATOR), desktop.getMenuManager().getEntries("view"));
        assertEquals(List.of("builder_area"), desktop.getMenuManager().getEntries("view@browser_views"));
        // Looking a design_ tag up through the desktop as a plain ACTION info yields null.
        assertNull(desktop.getAction(new CsActionInfo("design_AddArea", CsActionInfo.Type.ACTION)));
    }
}
