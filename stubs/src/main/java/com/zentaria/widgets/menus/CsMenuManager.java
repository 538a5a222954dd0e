// Stand-in for the Zentaria host: menus as ordered entries under dotted paths; an entry is an action tag, an
// action info or the separator.
package com.zentaria.widgets.menus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CsMenuManager {

    public static final String SEPARATOR = "-";

    private final Map<String, Menu> menus = new LinkedHashMap<>();

    /** Adds the menu name under the parent path (null for the top); its path is "parent.name". */
    public void addMenu(String name, String label, String parentPath) {
        String path = parentPath == null ? name : parentPath + "." + name;
        menus.put(path, new Menu(label));
    }

    /** The label of the menu at the path, or null when there is no such menu. */
    public String getMenu(String path) {
        Menu menu = menus.get(path);
        return menu == null ? null : menu.label;
    }

    public void addAction(Object action, String path) {
        entries(path).add(action);
    }

    public void addSeparator(String path) {
        entries(path).add(SEPARATOR);
    }

    public List<String> getPaths() {
        return new ArrayList<>(menus.keySet());
    }

    /** The entries of the menu at the path, in the order they were added. */
    public List<Object> getEntries(String path) {
        Menu menu = menus.get(path);
        return menu == null ? new ArrayList<>() : new ArrayList<>(menu.entries);
    }

    private List<Object> entries(String path) {
        return menus.computeIfAbsent(path, p -> new Menu(p)).entries;
    }

    private static class Menu {
        private final String label;
        private final List<Object> entries = new ArrayList<>();

        Menu(String label) {
            this.label = label;
        }
    }
}
