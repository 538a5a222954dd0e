// Stand-in for the Zentaria host: makes the feature info of a design feature for a physics.
package com.zentaria.design.util;

import com.zentaria.applapi.FeatureInfo;
import com.zentaria.applapi.PhysicsApp;
import com.zentaria.model.internal.PropFeature;

public class FeatureInfoFactory {

    public FeatureInfo create(PropFeature feature, PhysicsApp app) {
        return new FeatureInfo(feature);
    }
}
