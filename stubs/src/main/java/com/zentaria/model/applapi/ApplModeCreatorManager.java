// Stand-in for the Zentaria host: runs the registered appl mode creators and keeps the physics interfaces they offer.
package com.zentaria.model.applapi;

import com.zentaria.design.util.AbstractBuilderApplModeCreator;

import java.util.ArrayList;
import java.util.List;

public final class ApplModeCreatorManager {

    private static final List<AbstractBuilderApplModeCreator> CREATORS = new ArrayList<>();
    private static final ApplModeCreatorManager INSTANCE = new ApplModeCreatorManager();

    private final List<String> applModes = new ArrayList<>();

    private ApplModeCreatorManager() {
    }

    public static void register(AbstractBuilderApplModeCreator creator) {
        CREATORS.add(creator);
    }

    /** The manager, after it has run the registered creators again. */
    public static ApplModeCreatorManager getInstance() {
        INSTANCE.applModes.clear();
        for (AbstractBuilderApplModeCreator creator : CREATORS) {
            INSTANCE.applModes.addAll(creator.createApplModes());
        }
        return INSTANCE;
    }

    /** The identifiers of the physics interfaces offered. */
    public List<String> getApplModes() {
        return new ArrayList<>(applModes);
    }
}
