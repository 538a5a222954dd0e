/*
 * Returns the shared, lazily loaded bundle designs from DesignCache through a().
 */
package com.zentaria.builder;

import com.zentaria.design.util.AbstractBuilderApplModeCreator;
import com.zentaria.model.design.Design;

import java.util.Collection;

public class PhysicsInterfaceCreator extends AbstractBuilderApplModeCreator {

    protected Collection<Design> a() {
        return DesignCache.getInstance().getDesigns();
    }
}
