// Stand-in for the Zentaria host: a text field with its text, enabled flag and focus listeners.
package com.zentaria.widgets;

import com.zentaria.widgets.events.CsFocusEvent;
import com.zentaria.widgets.events.ICsFocusListener;

import java.util.ArrayList;
import java.util.List;

public class CsTextField extends CsComponent {

    public enum Width {
        c
    }

    private final List<ICsFocusListener> focusListeners = new ArrayList<>();
    private String text = "";
    private boolean enabled = true;

    public CsTextField(String tag, Width width) {
        super(tag);
    }

    /** Sets the text. */
    public void b(String text) {
        this.text = text;
    }

    /** The text. */
    public String o() {
        return text;
    }

    /** Sets whether the field is enabled. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the field is enabled. */
    public boolean P() {
        return enabled;
    }

    /** Adds a focus listener. */
    public void a(ICsFocusListener listener) {
        focusListeners.add(listener);
    }

    /** The field gains (true) or loses (false) the input focus. */
    public void fireFocus(boolean gained) {
        CsFocusEvent event = new CsFocusEvent();
        for (ICsFocusListener listener : new ArrayList<>(focusListeners)) {
            if (gained) {
                listener.focusGained(event);
            }
            else {
                listener.focusLost(event);
            }
        }
    }
}
