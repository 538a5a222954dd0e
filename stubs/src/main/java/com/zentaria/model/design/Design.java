// Stand-in for the Zentaria host: a physics design, the model that the builder edits.
package com.zentaria.model.design;

import com.zentaria.model.internal.Model;

import org.eclipse.emf.ecore.EClass;

public class Design extends Model {

    public Design(EClass eClass) {
        super(eClass);
    }

    public DesignEntityList physicsInterface() {
        return (DesignEntityList) child("physicsInterface");
    }

    public DesignEntityList physicsArea() {
        return (DesignEntityList) child("physicsArea");
    }

    public DesignEntityList include() {
        return (DesignEntityList) child("include");
    }

    public DesignEntityList materialGroup() {
        return (DesignEntityList) child("materialGroup");
    }

    public DesignEntityList physicsFeature() {
        return (DesignEntityList) child("physicsFeature");
    }

    public DesignEntityList physicsMaker() {
        return (DesignEntityList) child("physicsMaker");
    }

    public DesignEntityList physicsProperty() {
        return (DesignEntityList) child("physicsProperty");
    }
}
