/*
 * Tests the plugin bundle's lifecycle and logging, the resource contributor, and how DesignCache
 * loads designs. Before each test, clearCache resets the DesignCache singleton by reflection and
 * empties the shared log. Each test therefore triggers a fresh load and counts log entries from
 * zero. Each test starts its own framework, except cacheNeedsStartedPlugin, which checks the
 * behaviour when none is running.
 */
package com.zentaria.builder;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.model.design.Design;
import com.zentaria.start.Start;
import com.zentaria.util.classes.CsAbstractPlugin;
import com.zentaria.util.exceptions.FlException;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.BundleWiring;

class PluginBundleTest {

    @BeforeEach
    void clearCache() throws Exception {
        Field instance = DesignCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null, and the value null forces the next
        // getInstance to build a new cache.
        instance.set(null, null);
        CsAbstractPlugin.LOG.clear();
    }

    private static Bundle bundle(Framework fw) {
        // Index 0 of getBundles is expected to be the framework's system bundle, so index 1 is
        // taken as the plugin bundle.
        return fw.getBundleContext().getBundles()[1];
    }

    @Test
    void lifecycleAndLogging() throws Exception {
        Framework fw = Start.startFramework("target/classes");
        CsPlugin plugin = CsPlugin.getInstance();
        assertSame(bundle(fw), plugin.getContext().getBundle());
        CsPlugin.log(CsAbstractPlugin.LogLevel.INFO, "started");
        RuntimeException ex = new IllegalStateException("broken");
        // throwError rethrows the very instance passed in, not a wrapper.
        assertSame(ex, assertThrows(IllegalStateException.class, () -> CsPlugin.throwError(ex)));
        // One INFO entry for "started" and one ERROR entry from throwError.
        assertEquals(2, CsAbstractPlugin.LOG.size());
        assertTrue(CsAbstractPlugin.LOG.get(1).startsWith("ERROR: broken"));
        fw.stop();
        fw.waitForStop(10000);
        // Stopping the bundle clears the singleton.
        assertNull(CsPlugin.getInstance());
        CsPlugin.log(CsAbstractPlugin.LogLevel.INFO, "stopped");
        assertSame(ex, assertThrows(IllegalStateException.class, () -> CsPlugin.throwError(ex)));
        // After the stop, neither log nor throwError adds an entry, yet throwError still throws
        // the same exception.
        assertEquals(2, CsAbstractPlugin.LOG.size());
    }

    @Test
    void resourceContributorNamesBundleAndResource() throws Exception {
        Framework fw = Start.startFramework("target/classes");
        try {
            ResourceContributor contributor = new ResourceContributor();
            assertEquals(bundle(fw).getSymbolicName(), contributor.getPluginName());
            ClassLoader loader = bundle(fw).adapt(BundleWiring.class).getClassLoader();
            // getResource supplies a base name that only the bundle's own class loader resolves.
            // Locale.ROOT keeps the lookup from picking a locale-specific variant.
            ResourceBundle labels = ResourceBundle.getBundle(contributor.getResource(), Locale.ROOT, loader);
            assertEquals("Show Preview", labels.getString("Show_preview"));
        }
        finally {
            fw.stop();
        }
    }

    @Test
    void cacheLoadsEveryDesignAndSkipsUnreadableOnes(@TempDir Path dir) throws Exception {
        // Files.walk yields each directory before its contents, so the directory is created before
        // any file is copied into it.
        try (Stream<Path> files = Files.walk(Paths.get("target/classes"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path copy = dir.resolve(Paths.get("target/classes").relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(copy);
                }
                else {
                    Files.copy(p, copy);
                }
            }
        }
        // Adds a file beside the real designs that cannot be read as a design, to test that
        // loading skips it.
        Files.writeString(dir.resolve("mphdev/broken.mphdev"), "not a design");
        Framework fw = Start.startFramework(dir.toString());
        try {
            Design design = DesignCache.getInstance().getDesigns().iterator().next();
            // The broken file is dropped, so only the one real design is cached.
            assertEquals(1, DesignCache.getInstance().getDesigns().size());
            assertEquals("thermal", design.tag());
            assertEquals(2, design.physicsInterface().getActiveList().size());
            // The skipped file leaves exactly one ERROR entry in the log.
            assertEquals(1, CsAbstractPlugin.LOG.size());
            assertTrue(CsAbstractPlugin.LOG.get(0).startsWith("ERROR: "));
        }
        finally {
            fw.stop();
        }
    }

    @Test
    void cacheNeedsStartedPlugin() {
        // clearCache left no instance and no framework is running, so asking for designs fails
        // with FlException.
        assertThrows(FlException.class, () -> DesignCache.getInstance().getDesigns());
    }
}
