// Stand-in for the Zentaria host: the space dimension types (dimension and axial symmetry).
package com.zentaria.model.applapi;

import java.util.Arrays;

public enum SDimType {
    D0(0, false), D1(1, false), D1AXI(1, true), D2(2, false), D2AXI(2, true), D3(3, false);

    private final int nsdim;
    private final boolean axi;

    SDimType(int nsdim, boolean axi) {
        this.nsdim = nsdim;
        this.axi = axi;
    }

    public int getNSDim() {
        return nsdim;
    }

    public boolean isAxi() {
        return axi;
    }

    public static SDimType getType(int nsdim, boolean axi) {
        for (SDimType type : values()) {
            if (type.nsdim == nsdim && type.axi == axi) {
                return type;
            }
        }
        throw new IllegalArgumentException("No space dimension " + nsdim + (axi ? " axisymmetric" : ""));
    }

    /** The first nsdim of the names, one per space dimension. */
    public String[] makeNSDimVector(String[] names) {
        return Arrays.copyOf(names, nsdim);
    }
}
