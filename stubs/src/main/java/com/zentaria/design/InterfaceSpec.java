// Stand-in for the Zentaria host: the specification of a physics interface: it supports the Cartesian space
// dimensions, from 1D up when it acts on boundaries.
package com.zentaria.design;

import com.zentaria.design.util.PropValues;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.PropFeature;

import java.util.Arrays;

public class InterfaceSpec {

    private final PropFeature iface;

    public InterfaceSpec(PropFeature iface) {
        this.iface = iface;
    }

    public SDimType[] supportedSDim() {
        int lowest = PropValues.DomainLevel.BOUNDARY.value().equals(iface.getString(PropertyID.DOMAIN_LEVEL.id())) ? 1 : 0;
        return Arrays.stream(SDimType.values()).filter(t -> !t.isAxi() && t.getNSDim() >= lowest).toArray(SDimType[]::new);
    }
}
