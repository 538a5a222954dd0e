/*
 * Feeds the shared, lazily loaded bundle designs from DesignCache to the base navigator provider,
 * which builds physics entries from them on each refresh.
 */
package com.zentaria.builder;

import com.zentaria.guidesign.AbstractBuilderNavigatorInfoProvider;
import com.zentaria.model.design.Design;

import java.util.Collection;

public class ModelNavigatorInfoProvider extends AbstractBuilderNavigatorInfoProvider {

    @Override
    protected Collection<Design> getDesigns() {
        return DesignCache.getInstance().getDesigns();
    }
}
