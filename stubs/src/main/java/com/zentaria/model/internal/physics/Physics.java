// Stand-in for the Zentaria host: a physics interface instance on a geometry, recording its features.
package com.zentaria.model.internal.physics;

import com.zentaria.applapi.PhysicsApp;
import com.zentaria.model.internal.GeomSequence;
import com.zentaria.model.internal.KernelFeature;
import com.zentaria.model.internal.KernelList;

public class Physics {

    private final String tag;
    private final String identifier;
    private final GeomSequence geom;
    private final KernelList<KernelFeature> features = new KernelList<>(
            (t, args) -> new KernelFeature(t, (String) args[0], (Integer) args[1]));

    public Physics(String tag, String identifier, GeomSequence geom) {
        this.tag = tag;
        this.identifier = identifier;
        this.geom = geom;
    }

    public String tag() {
        return tag;
    }

    public String getIdentifier() {
        return identifier;
    }

    public PhysicsApp getApp() {
        return new PhysicsApp(geom);
    }

    public KernelList<KernelFeature> feature() {
        return features;
    }
}
