// Stand-in for the Zentaria host: a coordinate frame over a geometry.
package com.zentaria.model.internal;

public class Frame {

    private final String tag;
    private final String geomTag;
    private String[] coord = new String[0];
    private String sorder = "1";
    private String kind = "";
    private final KernelList<FrameFeature> sshape = new KernelList<>((t, args) -> new FrameFeature(t, (String) args[0]));

    public Frame(String tag, String geomTag) {
        this.tag = tag;
        this.geomTag = geomTag;
    }

    public String tag() {
        return tag;
    }

    public String[] coord() {
        return coord.clone();
    }

    public void coord(String[] names) {
        coord = names.clone();
    }

    public String sorder() {
        return sorder;
    }

    public void sorder(String sorder) {
        this.sorder = sorder;
    }

    public void meshFrame() {
        kind = "mesh";
    }

    public void materialFrame() {
        kind = "material";
    }

    public void spatialFrame() {
        kind = "spatial";
    }

    public KernelList<FrameFeature> sshape() {
        return sshape;
    }
}
