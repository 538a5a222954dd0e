// Stand-in for the Zentaria host: how an action is undone.
package com.zentaria.util.classes;

public enum UndoType {
    DEFAULT, SECONDARY, MODEL, NONE
}
