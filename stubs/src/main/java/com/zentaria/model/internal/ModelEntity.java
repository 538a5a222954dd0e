// Stand-in for the Zentaria host: the base of every model object, an EMF object of ModelPackage.
package com.zentaria.model.internal;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public abstract class ModelEntity extends DynamicEObjectImpl {

    protected ModelEntity(EClass eClass) {
        super(eClass);
    }

    public String tag() {
        return (String) value("tag");
    }

    public void tag(String tag) {
        eSet(eClass().getEStructuralFeature("tag"), tag);
    }

    public String name() {
        return tag();
    }

    /** The model that holds this entity, or null when it is in none. */
    public Model getModel() {
        for (EObject o = this; o != null; o = o.eContainer()) {
            if (o instanceof Model) {
                return (Model) o;
            }
        }
        return null;
    }

    protected Object value(String feature) {
        return eGet(eClass().getEStructuralFeature(feature));
    }

    /** The object a single containment reference holds, created when it is still empty. */
    protected EObject child(String reference) {
        EReference ref = (EReference) eClass().getEStructuralFeature(reference);
        return child(reference, ref.getEReferenceType().getName());
    }

    protected EObject child(String reference, String className) {
        EReference ref = (EReference) eClass().getEStructuralFeature(reference);
        EObject child = (EObject) eGet(ref);
        if (child == null) {
            child = ModelPackage.create(className);
            eSet(ref, child);
        }
        return child;
    }
}
