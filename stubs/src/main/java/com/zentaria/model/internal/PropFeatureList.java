// Stand-in for the Zentaria host: an ordered, tagged list of features, held by containment.
package com.zentaria.model.internal;

import com.zentaria.design.util.OperationID;
import com.zentaria.design.util.PropertyID;
import com.zentaria.guimph.modnav.PhysicsArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class PropFeatureList extends ModelEntity implements Iterable<PropFeature> {

    public PropFeatureList(EClass eClass) {
        super(eClass);
    }

    @SuppressWarnings("unchecked")
    public EList<PropFeature> features() {
        return (EList<PropFeature>) value("features");
    }

    @Override
    public Iterator<PropFeature> iterator() {
        return features().iterator();
    }

    public List<PropFeature> getActiveList() {
        List<PropFeature> active = new ArrayList<>();
        for (PropFeature feature : features()) {
            if (feature.isActive()) {
                active.add(feature);
            }
        }
        return active;
    }

    /** The prefix followed by the smallest number from 1 whose tag is not in the list. */
    public String uniquetag(String prefix) {
        int n = 1;
        while (index(prefix + n) >= 0) {
            n++;
        }
        return prefix + n;
    }

    public int index(String tag) {
        for (int i = 0; i < features().size(); i++) {
            if (tag.equals(features().get(i).tag())) {
                return i;
            }
        }
        return -1;
    }

    public PropFeature get(String tag) {
        int i = index(tag);
        return i < 0 ? null : features().get(i);
    }

    /** A new physics area starts under the root area. */
    public PropFeature create(String tag, String operationId) {
        PropFeature feature = add(tag, operationId, featureClass());
        if (OperationID.fromId(operationId) == OperationID.PHYSICS_AREA) {
            feature.set(PropertyID.PARENT_AREA.key(), PhysicsArea.ROOT_ID);
        }
        return feature;
    }

    public void remove(String tag) {
        int i = index(tag);
        if (i < 0) {
            throw new IllegalArgumentException("Unknown tag " + tag);
        }
        features().remove(i);
    }

    /** The class of the features that create makes in this kind of list. */
    protected String featureClass() {
        return "PropFeature";
    }

    protected PropFeature add(String tag, String operationId, String className) {
        PropFeature feature = (PropFeature) ModelPackage.create(className);
        feature.tag(tag);
        feature.setOperationID(operationId);
        features().add(feature);
        return feature;
    }
}
