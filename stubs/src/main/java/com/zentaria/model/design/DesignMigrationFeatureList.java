// Stand-in for the Zentaria host: the migration list of a version's physics features.
package com.zentaria.model.design;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationFeatureList extends DesignMigrationList {

    public DesignMigrationFeatureList(EClass eClass) {
        super(eClass);
    }
}
