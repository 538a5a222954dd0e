// Stand-in for the Zentaria host: how a property is shown.
package com.zentaria.nativeutil.properties;

public interface IAnnotation {

    enum WidgetType {
        LABEL
    }

    enum WidgetSize {
        WIDE
    }

    IAnnotation setWidgetType(WidgetType type);

    IAnnotation setWidgetSize(WidgetSize size);
}
