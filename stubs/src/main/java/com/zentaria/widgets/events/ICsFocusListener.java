// Stand-in for the Zentaria host: listens to focus changes.
package com.zentaria.widgets.events;

public interface ICsFocusListener {

    void focusLost(CsFocusEvent e);

    void focusGained(CsFocusEvent e);
}
