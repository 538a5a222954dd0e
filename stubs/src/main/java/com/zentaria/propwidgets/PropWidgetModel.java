// Stand-in for the Zentaria host: the properties that property widgets show.
package com.zentaria.propwidgets;

import com.zentaria.nativeutil.properties.Property;
import com.zentaria.nativeutil.properties.PropertyOwner;

public class PropWidgetModel implements PropertyOwner {

    private final PropertyOwner properties;

    public PropWidgetModel(PropertyOwner properties) {
        this.properties = properties;
    }

    @Override
    public Property getProperty(String name) {
        return properties.getProperty(name);
    }
}
