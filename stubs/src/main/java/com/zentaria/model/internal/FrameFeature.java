// Stand-in for the Zentaria host: a shape feature of a frame, tying its coordinates to expressions.
package com.zentaria.model.internal;

public class FrameFeature extends KernelFeature {

    private String sorder;
    private String[] coordexpr = new String[0];

    public FrameFeature(String tag, String type) {
        super(tag, type, -1);
    }

    public void sorder(String sorder) {
        this.sorder = sorder;
    }

    public String sorder() {
        return sorder;
    }

    public void coordexpr(String[] expressions) {
        coordexpr = expressions.clone();
    }

    public String[] coordexpr() {
        return coordexpr.clone();
    }

    public Selection selection() {
        return selection("geom");
    }
}
