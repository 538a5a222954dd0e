// Stand-in for the Zentaria host: a list of migration entities.
package com.zentaria.model.design;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationList extends PropFeatureList {

    public DesignMigrationList(EClass eClass) {
        super(eClass);
    }

    /** A migration version when the operation is the migration version, else a migration entity. */
    @Override
    protected String featureClass() {
        return "DesignMigrationEntity";
    }

    @Override
    public PropFeature create(String tag, String operationId) {
        boolean version = OperationID.MIGRATION_VERSION.getId().equals(operationId);
        return add(tag, operationId, version ? "DesignMigrationVersion" : featureClass());
    }

    public DesignMigrationEntity create(String tag, String operationId, PropFeature original) {
        DesignMigrationEntity entity = (DesignMigrationEntity) add(tag, operationId, featureClass());
        entity.eSet(entity.eClass().getEStructuralFeature("original"), original);
        return entity;
    }
}
