// Stand-in for the Zentaria host: a property of a feature was set.
package com.zentaria.model.internal.events;

import com.zentaria.model.internal.PropFeature;

public class PropertyEvent {

    private final PropFeature feature;
    private final String key;

    public PropertyEvent(PropFeature feature, String key) {
        this.feature = feature;
        this.key = key;
    }

    public PropFeature getFeature() {
        return feature;
    }

    public String getKey() {
        return key;
    }
}
