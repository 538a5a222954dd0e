// Stand-in for the Zentaria host: the designs opened in the builder area and the design being previewed.
package com.zentaria.model.util;

import com.zentaria.model.design.Design;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BuilderAreaManager {

    private static final BuilderAreaManager INSTANCE = new BuilderAreaManager();

    private final Map<Design, Boolean> models = new LinkedHashMap<>();
    private Design previewModel;
    private String[] previewIdentifiers;

    private BuilderAreaManager() {
    }

    public static BuilderAreaManager getInstance() {
        return INSTANCE;
    }

    /** Opens a design in the builder area; only a valid one is offered to the navigator. */
    public void openModel(Design design, boolean valid) {
        models.put(design, valid);
    }

    public Collection<Design> getValidBuilderModels() {
        Collection<Design> valid = new ArrayList<>();
        models.forEach((design, isValid) -> {
            if (isValid) {
                valid.add(design);
            }
        });
        return valid;
    }

    public void setPreviewModel(Design design, String[] identifiers) {
        previewModel = design;
        previewIdentifiers = identifiers;
    }

    public Design getPreviewModel() {
        return previewModel;
    }

    public String[] getPreviewIdentifiers() {
        return previewIdentifiers;
    }
}
