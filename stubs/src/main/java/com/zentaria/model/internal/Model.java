// Stand-in for the Zentaria host: a model; its kernel parts (geometry, physics, frames) are plain objects.
package com.zentaria.model.internal;

import com.zentaria.model.internal.events.ModelEventManager;
import com.zentaria.model.internal.physics.Physics;

import org.eclipse.emf.ecore.EClass;

public class Model extends ModelEntity {

    private ModelEventManager eventManager;
    private KernelList<GeomSequence> geom;
    private KernelList<Physics> physics;
    private KernelList<Frame> frame;

    public Model(EClass eClass) {
        super(eClass);
    }

    public ModelEventManager getModelEventManager() {
        if (eventManager == null) {
            eventManager = new ModelEventManager();
        }
        return eventManager;
    }

    public FunctionFeatureList func() {
        return (FunctionFeatureList) child("func");
    }

    public KernelList<GeomSequence> geom() {
        if (geom == null) {
            geom = new KernelList<>((tag, args) -> new GeomSequence(tag, (Integer) args[0]));
        }
        return geom;
    }

    public KernelList<Physics> physics() {
        if (physics == null) {
            physics = new KernelList<>((tag, args) -> new Physics(tag, (String) args[0], geom().get((String) args[1])));
        }
        return physics;
    }

    public KernelList<Frame> frame() {
        if (frame == null) {
            frame = new KernelList<>((tag, args) -> new Frame(tag, (String) args[0]));
        }
        return frame;
    }
}
