// Stand-in for the Zentaria host: tells the handlers registered for a feature when one of its properties is set.
package com.zentaria.model.internal.events;

import com.zentaria.model.internal.PropFeature;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ModelEventManager {

    private final Map<PropFeature, List<IPropertyEventHandler>> handlers = new IdentityHashMap<>();

    public void addPropertyClientEventHandler(PropFeature feature, PROPERTY_EVENT_TYPES type, IPropertyEventHandler handler) {
        handlers.computeIfAbsent(feature, f -> new ArrayList<>()).add(handler);
    }

    public void removePropertyClientEventHandler(PropFeature feature, PROPERTY_EVENT_TYPES type, IPropertyEventHandler handler) {
        List<IPropertyEventHandler> list = handlers.get(feature);
        if (list != null) {
            list.remove(handler);
        }
    }

    public void fire(PropertyEvent event) {
        for (IPropertyEventHandler handler : new ArrayList<>(handlers.getOrDefault(event.getFeature(), List.of()))) {
            handler.handleEvent(event);
        }
    }
}
