// Stand-in for the Zentaria host: a widget gained or lost the focus.
package com.zentaria.widgets.events;

public class CsFocusEvent {
}
