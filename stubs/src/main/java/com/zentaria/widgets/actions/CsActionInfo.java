// Stand-in for the Zentaria host: describes an action that a contributor makes when the desktop asks for it.
package com.zentaria.widgets.actions;

public class CsActionInfo {

    public enum Type {
        ACTION, MIGRATION
    }

    private final String tag;
    private final Type type;

    public CsActionInfo(String tag, Type type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return type;
    }
}
