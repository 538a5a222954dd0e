// Stand-in for the Zentaria host: a property that keeps its own string value.
package com.zentaria.nativeutil.properties;

public class StringProperty extends Property {

    private final String description;
    private String value;

    public StringProperty(String name, String description, String defaultValue) {
        super(name);
        this.description = description;
        this.value = defaultValue;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getString() {
        return value;
    }

    @Override
    public void set(String value) {
        this.value = value;
    }
}
