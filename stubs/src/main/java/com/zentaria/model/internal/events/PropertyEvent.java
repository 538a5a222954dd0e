// Stand-in for the Zentaria host: a property of a feature was set.
package com.zentaria.model.internal.events;

import com.zentaria.model.internal.PropFeature;

public class PropertyEvent {

    private final PropFeature feature;

    public PropertyEvent(PropFeature feature) {
        this.feature = feature;
    }

    public PropFeature getFeature() {
        return feature;
    }
}
