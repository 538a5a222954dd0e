/*
 * Exercises two actions from DesignMigrationActions, fetched from the desktop's action manager.
 * The interpolation import reads the file named by a feature's fileName into its table. The
 * function plot builds a temporary function from that table, records its name and points, and then
 * removes it again. Each test gets a new design and desktop, and action() registers the
 * contributor before each lookup.
 */
package com.zentaria.guidesign.actions;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.guidesign.actions.DesignMigrationActions.FunctionPlotDesignAction;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.guimph.actions.DesktopAction;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.model.internal.PropFeature;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DesignMigrationActionsTest {
    private final Design design = (Design) ModelPackage.create("Design");
    private final MphDesktopWindow desktop = new MphDesktopWindow(design);

    private DesktopAction action(String tag) {
        desktop.addActionContributor(new DesignActionContributor());
        return (DesktopAction) desktop.getActionManager().getAction(tag);
    }

    @Test
    void importReadsTheNamedFile(@TempDir Path dir) throws Exception {
        PropFeature f = design.physicsFeature().create("f1", "Function1");
        // Files.write returns the written path, so fileName holds the temp file's full path, and
        // its two lines become the table unchanged.
        f.set("fileName", Files.write(dir.resolve("d.txt"), List.of("0 1", "2 5")).toString());
        action("interp_import_design").run(desktop, f);
        assertArrayEquals(new String[] {"0 1", "2 5"}, f.getStringArray("table"));
    }

    @Test
    void plotsATemporaryFunctionAndRemovesIt() {
        // int1 already exists, so the temporary function takes the next free tag, int2; once the
        // plot finishes, only int1 is left in the function list.
        PropFeature old = design.func().create("int1", "Function2");
        PropFeature f = design.physicsFeature().create("f1", "Function1");
        f.set("table", new String[] {"0 1", "2 5"});
        FunctionPlotDesignAction plot = (FunctionPlotDesignAction) action("function_plot_design");
        plot.run(desktop, f);
        assertEquals("int2", plot.getPlottedFunction());
        // Each table row becomes one point, e.g. "2 5" gives {2, 5}.
        assertArrayEquals(new double[][] {{0, 1}, {2, 5}}, plot.getPlottedPoints());
        assertEquals(List.of(old), design.func().features());
        assertSame(f, plot.getTarget());
    }

    @Test
    void failureBeforeTheFunctionSurfacesAsItself() {
        PropFeature f = design.physicsFeature().create("dom1", "DomainFeature");
        // With a DomainFeature target the run throws ClassCastException directly, not wrapped in
        // another exception.
        assertThrows(ClassCastException.class, () -> action("function_plot_design").run(desktop, f));
    }
}
