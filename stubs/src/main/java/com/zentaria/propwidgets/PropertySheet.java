// Stand-in for the Zentaria host: the property sheet of the entity a view edits.
package com.zentaria.propwidgets;

import com.zentaria.nativeutil.properties.IEntityProperties;

public class PropertySheet {

    private final IEntityProperties properties;

    public PropertySheet(IEntityProperties properties) {
        this.properties = properties;
    }

    public IEntityProperties getProperties() {
        return properties;
    }
}
