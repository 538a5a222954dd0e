// Stand-in for the Zentaria host: a model feature with an operation, properties and sub-features.
package com.zentaria.model.internal;

import com.zentaria.design.operations.BuildingBlockOperation;
import com.zentaria.model.operations.OperationManager;
import com.zentaria.model.operations.OperationType;
import com.zentaria.model.internal.events.PropertyEvent;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class PropFeature extends ModelEntity {

    public PropFeature(EClass eClass) {
        super(eClass);
    }

    public String getOperationID() {
        return (String) value("operationID");
    }

    public void setOperationID(String id) {
        eSet(eClass().getEStructuralFeature("operationID"), id);
    }

    /** The feature's operation, bound to this feature. */
    public BuildingBlockOperation getOperation() {
        return ((BuildingBlockOperation) OperationManager.create(OperationType.DESIGN, getOperationID())).bind(this);
    }

    public PropFeatureList getFeature() {
        return (PropFeatureList) child("feature", featureListClass());
    }

    /** The class of this feature's sub-feature list. */
    protected String featureListClass() {
        return "PropFeatureList";
    }

    public boolean isActive() {
        return (Boolean) value("active");
    }

    public void setActive(boolean active) {
        eSet(eClass().getEStructuralFeature("active"), active);
    }

    public Model getDerivedFrom() {
        return (Model) value("derivedFrom");
    }

    public void setDerivedFrom(Model model) {
        eSet(eClass().getEStructuralFeature("derivedFrom"), model);
    }

    public String getDisplayString() {
        String label = getString("label");
        return label.isEmpty() ? tag() : label;
    }

    public StyledString getStyledDisplayString() {
        return new StyledString(getDisplayString());
    }

    public boolean hasProperty(String key) {
        return entry(key) != null;
    }

    public String getString(String key) {
        String[] values = getStringArray(key);
        return values.length == 0 ? "" : values[0];
    }

    public String[] getStringArray(String key) {
        EObject entry = entry(key);
        return entry == null ? new String[0] : values(entry).toArray(new String[0]);
    }

    public double getDouble(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public void set(String key, double value) {
        set(key, String.valueOf(value));
    }

    public void set(String key, String value) {
        set(key, new String[] { value });
    }

    /** Sets a property and tells the model's handlers of this feature. */
    public void set(String key, String[] values) {
        EObject entry = entry(key);
        if (entry == null) {
            entry = ModelPackage.create("Property");
            entry.eSet(entry.eClass().getEStructuralFeature("key"), key);
            properties().add(entry);
        }
        values(entry).clear();
        values(entry).addAll(List.of(values));
        Model model = getModel();
        if (model != null) {
            model.getModelEventManager().fire(new PropertyEvent(this));
        }
    }

    /** The keys of the properties set on this feature, in the order they were first set. */
    public String[] getPropertyKeys() {
        return properties().stream().map(e -> (String) e.eGet(e.eClass().getEStructuralFeature("key")))
                .toArray(String[]::new);
    }

    @SuppressWarnings("unchecked")
    private EList<EObject> properties() {
        return (EList<EObject>) value("properties");
    }

    @SuppressWarnings("unchecked")
    private static EList<String> values(EObject entry) {
        return (EList<String>) entry.eGet(entry.eClass().getEStructuralFeature("values"));
    }

    private EObject entry(String key) {
        for (EObject entry : properties()) {
            if (key.equals(entry.eGet(entry.eClass().getEStructuralFeature("key")))) {
                return entry;
            }
        }
        return null;
    }

    /** A display string with its styling; the stand-in keeps only the text. */
    public static class StyledString {
        private final String text;

        public StyledString(String text) {
            this.text = text;
        }

        public String getPlainText() {
            return text;
        }
    }
}
