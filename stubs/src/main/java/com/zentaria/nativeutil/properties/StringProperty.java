// Stand-in for the Zentaria host: a property that keeps its own string value.
package com.zentaria.nativeutil.properties;

public class StringProperty extends Property {

    private String value;

    public StringProperty(String name, String description, String defaultValue) {
        super(name);
        this.value = defaultValue;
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
