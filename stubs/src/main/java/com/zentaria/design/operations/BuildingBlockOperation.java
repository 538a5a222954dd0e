// Stand-in for the Zentaria host: a design operation, bound to the feature it acts on.
package com.zentaria.design.operations;

import com.zentaria.design.util.OperationID;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.operations.IOperation;
import com.zentaria.model.operations.IPropBlock;
import com.zentaria.nativeutil.properties.Property;
import com.zentaria.nativeutil.properties.PropertyOwner;

import java.util.Arrays;

public class BuildingBlockOperation implements IOperation {

    private final String id;
    protected PropFeature feature;

    public BuildingBlockOperation(String id) {
        this.id = id;
    }

    public BuildingBlockOperation bind(PropFeature feature) {
        this.feature = feature;
        return this;
    }

    @Override
    public String getID() {
        return id;
    }

    public boolean isSingleton() {
        OperationID op = OperationID.fromId(id);
        return op != null && op.isSingleton();
    }

    public String[] getAllowedSubOperations() {
        OperationID op = OperationID.fromId(id);
        return op == null ? new String[0] : op.getAllowedSubOperations();
    }

    /** One building block per property of the bound feature. */
    public IPropBlock[] getBuildingBlocks() {
        return Arrays.stream(feature.getPropertyKeys()).map(key -> (IPropBlock) () -> key).toArray(IPropBlock[]::new);
    }

    /** The bound feature's properties. */
    public PropertyOwner getPropSet() {
        return key -> new Property(key) {
            @Override
            public String getString() {
                return feature.getString(key);
            }

            @Override
            public void set(String value) {
                feature.set(key, value);
            }
        };
    }
}
