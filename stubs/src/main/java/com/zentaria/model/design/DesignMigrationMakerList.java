// Stand-in for the Zentaria host: the migration list of a version's physics makers.
package com.zentaria.model.design;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationMakerList extends DesignMigrationList {

    public DesignMigrationMakerList(EClass eClass) {
        super(eClass);
    }
}
