// Stand-in for the Zentaria host: the migration list of a version's physics propertys.
package com.zentaria.model.design;

import org.eclipse.emf.ecore.EClass;

public class DesignMigrationPropertyList extends DesignMigrationList {

    public DesignMigrationPropertyList(EClass eClass) {
        super(eClass);
    }
}
