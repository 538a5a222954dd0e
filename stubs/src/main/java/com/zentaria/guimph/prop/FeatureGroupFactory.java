// Stand-in for the Zentaria host: one feature group per building block of a feature's operation.
package com.zentaria.guimph.prop;

import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.operations.IPropBlock;

import java.util.Arrays;

public final class FeatureGroupFactory {

    private FeatureGroupFactory() {
    }

    public static FeatureGroup[] createFeatureGroups(IPropBlock[] blocks, PropFeature feature) {
        return Arrays.stream(blocks).map(b -> new FeatureGroup(b.getName(), b.getName(), false, true))
                .toArray(FeatureGroup[]::new);
    }
}
