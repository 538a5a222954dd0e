// Stand-in for the Zentaria host: a tagged list of kernel objects (geometries, physics, frames, their features).
package com.zentaria.model.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class KernelList<T> {

    private final Map<String, T> items = new LinkedHashMap<>();
    private final BiFunction<String, Object[], T> factory;

    public KernelList(BiFunction<String, Object[], T> factory) {
        this.factory = factory;
    }

    public T create(String tag, Object... args) {
        if (items.containsKey(tag)) {
            throw new IllegalArgumentException("Duplicate tag " + tag);
        }
        T item = factory.apply(tag, args);
        items.put(tag, item);
        return item;
    }

    public String uniquetag(String prefix) {
        int n = 1;
        while (items.containsKey(prefix + n)) {
            n++;
        }
        return prefix + n;
    }

    public T get(String tag) {
        return items.get(tag);
    }

    public List<String> tags() {
        return new ArrayList<>(items.keySet());
    }

    public void remove(String tag) {
        if (items.remove(tag) == null) {
            throw new IllegalArgumentException("Unknown tag " + tag);
        }
    }

    public void clear() {
        items.clear();
    }
}
