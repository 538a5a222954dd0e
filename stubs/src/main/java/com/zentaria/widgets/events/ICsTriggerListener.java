// Stand-in for the Zentaria host: listens to triggers.
package com.zentaria.widgets.events;

public interface ICsTriggerListener {

    void triggerActivated(CsTriggerEvent event);
}
