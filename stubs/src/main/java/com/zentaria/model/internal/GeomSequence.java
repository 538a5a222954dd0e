// Stand-in for the Zentaria host: a geometry sequence that records its features; run() gives its material frame.
package com.zentaria.model.internal;

import java.util.Arrays;

public class GeomSequence {

    private final String tag;
    private final int sdim;
    private boolean axisymmetric;
    private Frame materialFrame;
    private final KernelList<KernelFeature> features = new KernelList<>((t, args) -> new KernelFeature(t, (String) args[0], -1));

    public GeomSequence(String tag, int sdim) {
        this.tag = tag;
        this.sdim = sdim;
    }

    public String tag() {
        return tag;
    }

    public int getSDim() {
        return sdim;
    }

    public void axisymmetric(boolean axisymmetric) {
        this.axisymmetric = axisymmetric;
    }

    public boolean isAxisymmetric() {
        return axisymmetric;
    }

    public KernelList<KernelFeature> feature() {
        return features;
    }

    public KernelFeature feature(String tag) {
        return features.get(tag);
    }

    /** Builds the geometry; its material frame then names one coordinate per space dimension. */
    public void run() {
        String[] names = axisymmetric ? new String[] { "r", "phi", "z" } : new String[] { "x", "y", "z" };
        if (axisymmetric && sdim == 2) {
            names = new String[] { "r", "z" };
        }
        materialFrame = new Frame("material", tag);
        materialFrame.coord(Arrays.copyOf(names, sdim));
    }

    public Frame getMaterialFrame() {
        if (materialFrame == null) {
            throw new IllegalStateException("Geometry " + tag + " is not built");
        }
        return materialFrame;
    }
}
