// Stand-in for the Zentaria host: the kinds of property events.
package com.zentaria.model.internal.events;

public enum PROPERTY_EVENT_TYPES {
    ANYPROPERTY
}
