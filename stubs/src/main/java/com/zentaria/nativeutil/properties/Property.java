// Stand-in for the Zentaria host: a named string property and how it is shown.
package com.zentaria.nativeutil.properties;

public abstract class Property implements IAnnotation {

    private final String name;
    private WidgetType widgetType;
    private WidgetSize widgetSize;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String getString();

    public abstract void set(String value);

    public IAnnotation annotate() {
        return this;
    }

    @Override
    public IAnnotation setWidgetType(WidgetType type) {
        widgetType = type;
        return this;
    }

    @Override
    public IAnnotation setWidgetSize(WidgetSize size) {
        widgetSize = size;
        return this;
    }
}
