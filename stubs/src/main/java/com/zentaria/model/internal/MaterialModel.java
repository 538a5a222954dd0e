// Stand-in for the Zentaria host: a material of a material library, with its info entries.
package com.zentaria.model.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MaterialModel {

    private final String name;
    private final Map<String, String> info = new LinkedHashMap<>();
    private Model modelRef;

    public MaterialModel(String name, String category) {
        this.name = name;
        if (category != null) {
            info.put("category", category);
        }
    }

    public String name() {
        return name;
    }

    public void setModelRef(Model model) {
        modelRef = model;
    }

    public Info info() {
        return new Info(null);
    }

    public Info info(String key) {
        return new Info(info.get(key));
    }

    /** The info entries of the material, or one entry's body. */
    public class Info {
        private final String body;

        private Info(String body) {
            this.body = body;
        }

        public int index(String key) {
            return new ArrayList<>(info.keySet()).indexOf(key);
        }

        public String body() {
            return body;
        }
    }
}
