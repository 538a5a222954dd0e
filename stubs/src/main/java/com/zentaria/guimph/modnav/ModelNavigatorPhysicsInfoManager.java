// Stand-in for the Zentaria host: the desktop's built-in physics areas and the registered navigator providers.
package com.zentaria.guimph.modnav;

import com.zentaria.guiappl.modnav.AbstractModelNavigatorInfoProvider;
import com.zentaria.guiappl.modnav.NavigatorPhysics;
import com.zentaria.widgets.CsIcon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ModelNavigatorPhysicsInfoManager {

    /** Which areas are asked for: the built-in ones, or all. */
    public enum PROVIDERS {
        BUILTIN, ALL
    }

    private static final List<PhysicsArea> BUILTIN_AREAS = List.of(
            new PhysicsArea("acoustics", "#Acoustics", new CsIcon("acoustics.png"), 1.0),
            new PhysicsArea("heat", "#Heat Transfer", new CsIcon("heat.png"), 2.0));
    private static final List<AbstractModelNavigatorInfoProvider> PROVIDER_LIST = new ArrayList<>();

    private ModelNavigatorPhysicsInfoManager() {
    }

    public static void register(AbstractModelNavigatorInfoProvider provider) {
        PROVIDER_LIST.add(provider);
    }

    /** The built-in areas followed by those of the registered providers. */
    public static Collection<PhysicsArea> getPhysicsAreas(PROVIDERS provider) {
        List<PhysicsArea> areas = new ArrayList<>(BUILTIN_AREAS);
        for (AbstractModelNavigatorInfoProvider p : PROVIDER_LIST) {
            areas.addAll(p.getPhysicsAreas(provider));
        }
        return areas;
    }

    /** The physics interfaces of the registered providers. */
    public static Collection<NavigatorPhysics> getPhysics() {
        List<NavigatorPhysics> physics = new ArrayList<>();
        for (AbstractModelNavigatorInfoProvider p : PROVIDER_LIST) {
            physics.addAll(p.physicsInterfaces());
        }
        return physics;
    }
}
