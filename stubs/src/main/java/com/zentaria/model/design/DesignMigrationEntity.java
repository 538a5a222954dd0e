// Stand-in for the Zentaria host: the migration of one feature of a saved design; it refers to that original.
package com.zentaria.model.design;

import com.zentaria.model.internal.PropFeature;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationEntity extends PropFeature {

    public DesignMigrationEntity(EClass eClass) {
        super(eClass);
    }

    @Override
    protected String featureListClass() {
        return "DesignMigrationList";
    }

    public PropFeature getOriginal() {
        return (PropFeature) value("original");
    }
}
