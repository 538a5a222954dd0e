// Stand-in for the Zentaria host: the allowed entity levels and the feature type of a design feature.
package com.zentaria.applapi;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropValues.DomainLevel;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.internal.PropFeature;

import java.util.Arrays;

public class FeatureInfo {

    private final PropFeature feature;

    public FeatureInfo(PropFeature feature) {
        this.feature = feature;
    }

    /** The entity dimensions of the feature's domain levels (by default its operation's level) in sdim. */
    public int[] getAllowedEDims(PhysicsApp app, int sdim) {
        String[] levels = feature.getStringArray(PropertyID.DOMAIN_LEVEL.id());
        if (levels.length == 0) {
            levels = new String[] { defaultLevel().value() };
        }
        return Arrays.stream(levels).mapToInt(level -> {
            switch (DomainLevel.valueOf(level.toUpperCase())) {
            case DOMAIN:
                return sdim;
            case BOUNDARY:
                return sdim - 1;
            case EDGE:
                return 1;
            default:
                return 0;
            }
        }).toArray();
    }

    public String getFeatureType() {
        return feature.getString(PropertyID.IDENTIFIER.id());
    }

    private DomainLevel defaultLevel() {
        if (OperationID.isAnyOf(feature, new OperationID[] { OperationID.BOUNDARY_FEATURE, OperationID.PAIR_FEATURE })) {
            return DomainLevel.BOUNDARY;
        }
        return OperationID.isType(feature, OperationID.EDGE_FEATURE) ? DomainLevel.EDGE : DomainLevel.DOMAIN;
    }
}
