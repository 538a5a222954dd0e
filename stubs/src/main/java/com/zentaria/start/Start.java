// Stand-in for the Zentaria host: starts the plug-in as the desktop does (Felix runs the built classes as the
// bundle), registers its contributions with the stand-in host, prints what the host then shows, and stops it.
package com.zentaria.start;

import com.zentaria.builder.ModelNavigatorInfoProvider;
import com.zentaria.builder.PhysicsInterfaceCreator;
import com.zentaria.builder.ResourceContributor;
import com.zentaria.guiappl.modnav.NavigatorPhysics;
import com.zentaria.guidesign.DesignGuiOperationProvider;
import com.zentaria.guidesign.DesignModelNavigatorInfoProvider;
import com.zentaria.guidesign.actions.DesignActionContributor;
import com.zentaria.guidesign.views.DesignViewInfoProvider;
import com.zentaria.guimph.MphDesktopWindow;
import com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager;
import com.zentaria.guimph.modnav.PhysicsArea;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.edit.operations.GuiOperationManager;
import com.zentaria.model.edit.util.ViewInfoProviderManager;
import com.zentaria.widgets.actions.CsAction;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public final class Start {

    private Start() {
    }

    /** Starts Felix with the bundle directory (by default target/classes) installed and started. */
    public static Framework startFramework(String bundleDir) throws Exception {
        Map<String, String> cfg = new HashMap<>();
        cfg.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        cfg.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        cfg.put(Constants.FRAMEWORK_BOOTDELEGATION, "com.zentaria.*,org.eclipse.emf.*");
        cfg.put(Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_FRAMEWORK);
        Framework fw = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(cfg);
        fw.start();
        Bundle bundle = fw.getBundleContext().installBundle("reference:" + Paths.get(bundleDir).toUri());
        bundle.start();
        return fw;
    }

    public static void main(String[] args) throws Exception {
        Framework fw = startFramework(args.length > 0 ? args[0] : "target/classes");
        try {
            ModelNavigatorInfoProvider navigator = new ModelNavigatorInfoProvider();
            GuiOperationManager.register(new DesignGuiOperationProvider());
            ViewInfoProviderManager.register(new DesignViewInfoProvider());
            ModelNavigatorPhysicsInfoManager.register(navigator);
            ModelNavigatorPhysicsInfoManager.register(new DesignModelNavigatorInfoProvider());
            ApplModeCreatorManager.register(new PhysicsInterfaceCreator());
            MphDesktopWindow desktop = new MphDesktopWindow(null);
            desktop.addActionContributor(new DesignActionContributor());

            System.out.println("Plug-in: " + new ResourceContributor().getPluginName());
            System.out.println("Physics areas:");
            for (PhysicsArea area : navigator.getPhysicsAreas(ModelNavigatorPhysicsInfoManager.PROVIDERS.ALL)) {
                System.out.printf("  %s %s (icon %s, order %s, parent %s)%n", area.getId(), area.getLabel(),
                        area.getIcon().getName(), area.getSortOrder(), area.getParentId());
            }
            System.out.println("Physics interfaces:");
            for (NavigatorPhysics physics : navigator.physicsInterfaces()) {
                System.out.printf("  %s %s (icon %s, short name %s)%n", physics.c().getTag(), physics.c().getDescr(),
                        physics.c().getIcon(), physics.getShortName());
            }
            System.out.println("Offered interfaces: " + ApplModeCreatorManager.getInstance().getApplModes());
            System.out.println("Action tags:");
            for (CsAction action : desktop.getActionManager().getActions()) {
                System.out.println("  " + action.getTag() + (action.getIcon() == null ? "" : " (icon " + action.getIcon().getName() + ")"));
            }
        }
        finally {
            fw.stop();
            fw.waitForStop(10000);
        }
    }
}
