// Stand-in for the Zentaria host: a search for the space dimensions that a found feature supports.
package com.zentaria.applapi.util.design.search;

import com.zentaria.applapi.SDimProvider;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.PropFeature;

import java.util.Arrays;

public class SDimSearch {

    /** The found feature's listed space dimensions, or null when it lists none. */
    public SDimProvider provider(PropFeature found) {
        return () -> found.hasProperty(PropertyID.SDIMS.id())
                ? Arrays.stream(found.getStringArray(PropertyID.SDIMS.id())).map(SDimType::valueOf).toArray(SDimType[]::new)
                : null;
    }
}
