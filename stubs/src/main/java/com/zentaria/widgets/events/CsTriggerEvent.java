// Stand-in for the Zentaria host: a trigger such as a button fired.
package com.zentaria.widgets.events;

public class CsTriggerEvent {

    private final Object trigger;

    public CsTriggerEvent(Object trigger) {
        this.trigger = trigger;
    }

    public Object getTrigger() {
        return trigger;
    }
}
