/*
 * Starts the framework from target/classes, registers a PhysicsInterfaceCreator and checks that
 * the host's appl-mode list holds exactly the two bundled interface identifiers, in order. The
 * finally block stops the framework even when the assertion fails, so later tests can start their
 * own.
 */
package com.zentaria.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.start.Start;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.osgi.framework.launch.Framework;

class PhysicsInterfaceCreatorTest {

    @Test
    void offersInterfacesOfBundleDesignsToHost() throws Exception {
        Framework fw = Start.startFramework("target/classes");
        try {
            ApplModeCreatorManager.register(new PhysicsInterfaceCreator());
            assertEquals(List.of("HeatConduction", "ThermalStress"),
                    ApplModeCreatorManager.getInstance().getApplModes());
        } finally {
            fw.stop();
            fw.waitForStop(10000);
        }
    }
}
