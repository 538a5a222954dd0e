// Stand-in for the Zentaria host: a handler of property events on a feature.
package com.zentaria.model.internal.events;

public interface IPropertyEventHandler {

    void handleEvent(PropertyEvent event);

    boolean disposeOnUndoRedo();

    boolean triggerDuringUndoRedo();
}
