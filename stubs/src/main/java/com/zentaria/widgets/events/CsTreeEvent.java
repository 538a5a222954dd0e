// Stand-in for the Zentaria host: a tree's selection changed.
package com.zentaria.widgets.events;

public class CsTreeEvent {
}
