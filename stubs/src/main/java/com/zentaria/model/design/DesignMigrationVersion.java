// Stand-in for the Zentaria host: a migration version, holding the saved design and the migrations made from it.
package com.zentaria.model.design;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationVersion extends PropFeature {

    public DesignMigrationVersion(EClass eClass) {
        super(eClass);
    }

    @Override
    protected String featureListClass() {
        return "DesignMigrationList";
    }

    public Design getSavedModel() {
        return (Design) child("savedModel");
    }

    public DesignMigrationFeatureList physicsFeature() {
        return (DesignMigrationFeatureList) child("physicsFeature");
    }

    public DesignMigrationMakerList physicsMaker() {
        return (DesignMigrationMakerList) child("physicsMaker");
    }

    public DesignMigrationPropertyList physicsProperty() {
        return (DesignMigrationPropertyList) child("physicsProperty");
    }
}
