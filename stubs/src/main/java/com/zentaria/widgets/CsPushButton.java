// Stand-in for the Zentaria host: a push button; a click tells its trigger listeners.
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

import java.util.ArrayList;
import java.util.List;

public class CsPushButton extends CsComponent {

    private final String caption;
    private final List<ICsTriggerListener> listeners = new ArrayList<>();

    public CsPushButton(String tag, String caption) {
        super(tag);
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void addTriggerListener(ICsTriggerListener listener) {
        listeners.add(listener);
    }

    public void click() {
        CsTriggerEvent event = new CsTriggerEvent(this);
        for (ICsTriggerListener listener : new ArrayList<>(listeners)) {
            listener.triggerActivated(event);
        }
    }
}
