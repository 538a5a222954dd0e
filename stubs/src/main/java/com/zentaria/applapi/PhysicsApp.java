// Stand-in for the Zentaria host: the application of a physics; its space dimension is its geometry's.
package com.zentaria.applapi;

import com.zentaria.model.internal.GeomSequence;

public class PhysicsApp {

    private final GeomSequence geom;

    public PhysicsApp(GeomSequence geom) {
        this.geom = geom;
    }

    public int getSDimMax() {
        return geom.getSDim();
    }
}
