// Stand-in for the Zentaria host: the properties registered for a view, in order.
package com.zentaria.nativeutil.properties;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyRegistry implements PropertyOwner {

    private final String id;
    private final String label;
    private final Map<String, Property> properties = new LinkedHashMap<>();

    public PropertyRegistry(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public void registerProp(Property property) {
        properties.put(property.getName(), property);
    }

    @Override
    public Property getProperty(String name) {
        return properties.get(name);
    }
}
