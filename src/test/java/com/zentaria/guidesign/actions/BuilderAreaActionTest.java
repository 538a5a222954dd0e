/*
 * Checks the builder area action registered by DesignActionContributor: each run opens the
 * builder_area view when it is absent and closes it when it is open, and the action becomes
 * visible once BuilderUtil reports the builder in use.
 */
package com.zentaria.guidesign.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.util.BuilderUtil;
import org.junit.jupiter.api.Test;

class BuilderAreaActionTest {
    private final MphDesktopWindow desktop = new MphDesktopWindow((Design) ModelPackage.create("Design"));

    private BuilderAreaAction action() {
        // The contributor is registered inside the helper, so each test calls it once before doing
        // anything with the action.
        desktop.addActionContributor(new DesignActionContributor());
        return (BuilderAreaAction) desktop.getActionManager().getAction("builder_area");
    }

    @Test
    void togglesTheBuilderAreaView() {
        BuilderAreaAction action = action();
        action.run(desktop, null);
        assertNotNull(desktop.getViewManager().findView("builder_area"));
        action.run(desktop, null);
        assertNull(desktop.getViewManager().findView("builder_area"));
    }

    @Test
    void visibleOnlyWhileTheBuilderIsInUse() {
        BuilderAreaAction action = action();
        assertFalse(action.isVisible());
        BuilderUtil.setUseBuilder(true);
        assertTrue(action.isVisible());
    }
}
