// Stand-in for the Zentaria host: a feature of a geometry sequence, physics or frame, keeping its settings.
package com.zentaria.model.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KernelFeature {

    private final String tag;
    private final String type;
    private final int entityDim;
    private final Map<String, List<String>> settings = new HashMap<>();
    private final Map<String, Selection> selections = new HashMap<>();

    public KernelFeature(String tag, String type, int entityDim) {
        this.tag = tag;
        this.type = type;
        this.entityDim = entityDim;
    }

    public String tag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public int getEntityDim() {
        return entityDim;
    }

    public void set(String name, String value) {
        settings.put(name, new ArrayList<>(List.of(value)));
    }

    public void setIndex(String name, String value, int index) {
        List<String> values = settings.computeIfAbsent(name, n -> new ArrayList<>());
        while (values.size() <= index) {
            values.add("");
        }
        values.set(index, value);
    }

    public String[] getStringArray(String name) {
        return settings.getOrDefault(name, List.of()).toArray(new String[0]);
    }

    public Selection selection(String name) {
        return selections.computeIfAbsent(name, n -> new Selection());
    }

    /** The entities or geometry a feature applies to. */
    public static class Selection {
        private String geom;
        private String[] entities = new String[0];

        public void set(String[] entities) {
            this.entities = entities.clone();
        }

        public void geom(String geom) {
            this.geom = geom;
        }

        public String geom() {
            return geom;
        }
    }
}
