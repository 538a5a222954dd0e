// Stand-in for the Zentaria host: gives the model navigator its physics areas and interfaces.
package com.zentaria.guiappl.modnav;

import com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager;
import com.zentaria.guimph.modnav.PhysicsArea;

import java.util.Collection;

public abstract class AbstractModelNavigatorInfoProvider {

    protected abstract Collection<NavigatorPhysics> getPhysics();

    public abstract Collection<PhysicsArea> getPhysicsAreas(ModelNavigatorPhysicsInfoManager.PROVIDERS provider);

    /** The physics interfaces, as the navigator reads them. */
    public final Collection<NavigatorPhysics> physicsInterfaces() {
        return getPhysics();
    }
}
