// Stand-in for the Zentaria host: the catalogue of design operations (ids, main actions, singletons,
// allowed sub-operations, migrations) and the lookups of a feature's operation.
package com.zentaria.design.util;

import com.zentaria.model.internal.PropFeature;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public enum OperationID {
    ADD_AREA, ADD_FEATURE, ADD_INTERFACE, ADD_MAKER, LOCK_MIGRATION, REMOVE_FEATURE, REMOVE_INTERFACE, REMOVE_MAKER,
    REMOVE_PROPERTY, UPDATE_FEATURE, UPDATE_IMPORT, UPDATE_MATERIAL, PHYSICS_INTERFACE, PHYSICS_INTERFACE_FEATURE,
    MULTIPHYSICS_INTERFACE, PHYSICS_AREA, MATERIAL, MATERIALS, IMPORT, DOMAIN_FEATURE, BOUNDARY_FEATURE,
    EDGE_FEATURE, POINT_FEATURE, PAIR_FEATURE, CONSTRAINT_FEATURE, PAIR, PERIODIC, FEATURE_GROUP,
    FEATURE_GROUP_LINK, FEATURE_LINK, GROUP_MEMBER, DEPENDENT_VARIABLE, UNDEFINED_VALUE, VARIABLE_DECLARATION,
    VARIABLE_DEFINITION, VARIABLE_GROUP, USER_INPUT, USER_INPUT_LIST, USER_INPUT_OPTION, USER_INPUT_CONTEXT,
    NESTED_USER_INPUT_1, NESTED_USER_INPUT_2, PROPERTY_REFERENCE, PROPERTY_USER_INPUT, DEVELOPMENT_ONLY,
    SECONDARY_UNDO_OPERATION, DEFAULT_FEATURES_1, DEFAULT_FEATURES_2, ZONE_PARTITIONING, REINFORCEMENT,
    PREPROCESSED_MESH, PREVIEW_1, PREVIEW_2, MAP_1, MAP_2, MAP_3, ENTITY_1, ENTITY_2, ENTITY_3, INPUT_ENTITY_1,
    INPUT_ENTITY_2, INPUT_ENTITY_3, ELEMENT_1, ELEMENT_2, ELEMENT_3, INPUT_1, INPUT_2, INPUT_3, INPUT_4, VARIABLE_1,
    VARIABLE_2, VARIABLE_3, VARIABLE_4, VARIABLE_5, VARIABLE_6, OPERATOR_1, OPERATOR_2, OPERATOR_3, OPERATOR_4,
    FUNCTION_1, FUNCTION_2, FUNCTION_3, FUNCTION_4, FUNCTION_5, FUNCTION_6, FUNCTION_7, FUNCTION_8, FUNCTION_9,
    FUNCTION_10, DATASET_1, DATASET_2, DATASET_3, DATASET_4, DATASET_5, DATASET_6, DATASET_7, DATASET_8, DATASET_9,
    DATASET_10, DATASET_11, DATASET_12, DATASET_13, DATASET_14, DATASET_15, DATASET_16, DATASET_17, DATASET_18,
    DATASET_19, DATASET_20, DATASET_21, DATASET_22, DATASET_23, DATASET_24, DATASET_25, DATASET_26, DATASET_27,
    DATASET_28, DATASET_29, DERIVED_VALUE_1, DERIVED_VALUE_2, DERIVED_VALUE_3, DERIVED_VALUE_4, DERIVED_VALUE_5,
    DERIVED_VALUE_6, DERIVED_VALUE_7, DERIVED_VALUE_8, DERIVED_VALUE_9, DERIVED_VALUE_10, DERIVED_VALUE_11,
    DERIVED_VALUE_12, DERIVED_VALUE_13, DERIVED_VALUE_14, SOLVER_1, SOLVER_2, SOLVER_3, SOLVER_4, SOLVER_5,
    SOLVER_NODE_1, SOLVER_NODE_2, SOLVER_NODE_3, SOLVER_NODE_4, SOLVER_NODE_5, SOLVER_NODE_6, SOLVER_NODE_7,
    SOLVER_NODE_8, SOLVER_NODE_9, SOLVER_NODE_10, SOLVER_NODE_11, SOLVER_NODE_12, SOLVER_NODE_13, SOLVER_NODE_14,
    SOLVER_NODE_15, SOLVER_NODE_16, SOLVER_NODE_17, SOLVER_NODE_18, SOLVER_NODE_19, SOLVER_NODE_20, SOLVER_NODE_21,
    SOLVER_NODE_22, SOLVER_NODE_23, SOLVER_NODE_24, SOLVER_NODE_25, MIGRATION_VERSION, MIGRATE_PHYSICS,
    MIGRATE_MESH, MIGRATE_GEOMETRY, MIGRATE_PARAMETERS, MIGRATE_MATERIAL, MIGRATE_MULTIPHYSICS, MIGRATE_STUDY,
    MIGRATE_DEFINITIONS, MIGRATE_COMPONENT_COUPLING, MIGRATE_SELECTION, MIGRATE_RESULTS, MIGRATE_FUNCTION,
    MIGRATE_VARIABLES;

    public static final OperationID[] PREVIEW_SET_1 = { PHYSICS_INTERFACE, MULTIPHYSICS_INTERFACE };
    public static final OperationID[] PREVIEW_SET_2 = { DOMAIN_FEATURE, BOUNDARY_FEATURE, EDGE_FEATURE, PAIR_FEATURE };
    public static final OperationID[] PREVIEW_SET_3 = { FEATURE_GROUP, FEATURE_LINK, FEATURE_GROUP_LINK };
    /** The operations whose preview creates a feature in the scratch physics. */
    public static final OperationID[] PHYSICS_FEATURES = { DOMAIN_FEATURE, BOUNDARY_FEATURE, EDGE_FEATURE, PAIR_FEATURE,
            FEATURE_LINK };

    private static final Set<OperationID> MAIN_ACTIONS = EnumSet.of(ADD_AREA, ADD_INTERFACE, REMOVE_INTERFACE,
            UPDATE_IMPORT, UPDATE_MATERIAL, LOCK_MIGRATION, ADD_FEATURE, REMOVE_FEATURE, UPDATE_FEATURE, ADD_MAKER,
            REMOVE_MAKER, REMOVE_PROPERTY, PHYSICS_INTERFACE, PHYSICS_AREA, DOMAIN_FEATURE, BOUNDARY_FEATURE, ELEMENT_1,
            ELEMENT_2, VARIABLE_1, USER_INPUT, DEVELOPMENT_ONLY, SECONDARY_UNDO_OPERATION, MIGRATE_PHYSICS, MIGRATE_GEOMETRY,
            MIGRATE_MATERIAL);
    private static final Set<OperationID> SINGLETONS = EnumSet.of(ELEMENT_2);
    private static final Map<OperationID, OperationID[]> SUB_OPERATIONS = new EnumMap<>(OperationID.class);
    private static final Map<OperationID, OperationID> MIGRATIONS = new EnumMap<>(OperationID.class);

    static {
        SUB_OPERATIONS.put(PHYSICS_INTERFACE, new OperationID[] { ELEMENT_1, ELEMENT_2, VARIABLE_1, USER_INPUT,
                DOMAIN_FEATURE, BOUNDARY_FEATURE, DEVELOPMENT_ONLY });
        SUB_OPERATIONS.put(MIGRATION_VERSION, new OperationID[] { MIGRATE_PHYSICS, MIGRATE_GEOMETRY, MIGRATE_MATERIAL,
                LOCK_MIGRATION });
        SUB_OPERATIONS.put(ADD_MAKER, new OperationID[] { ELEMENT_1, ELEMENT_2 });
        for (OperationID id : new OperationID[] { PHYSICS_INTERFACE, PHYSICS_INTERFACE_FEATURE }) {
            MIGRATIONS.put(id, MIGRATE_PHYSICS);
        }
        MIGRATIONS.put(MULTIPHYSICS_INTERFACE, MIGRATE_MULTIPHYSICS);
        for (OperationID id : new OperationID[] { DOMAIN_FEATURE, BOUNDARY_FEATURE, EDGE_FEATURE, POINT_FEATURE,
                PAIR_FEATURE, CONSTRAINT_FEATURE }) {
            MIGRATIONS.put(id, MIGRATE_DEFINITIONS);
        }
        for (OperationID id : new OperationID[] { ELEMENT_1, ELEMENT_2, ELEMENT_3 }) {
            MIGRATIONS.put(id, MIGRATE_GEOMETRY);
        }
        MIGRATIONS.put(PROPERTY_USER_INPUT, MIGRATE_PARAMETERS);
        MIGRATIONS.put(PROPERTY_REFERENCE, MIGRATE_PARAMETERS);
        MIGRATIONS.put(MATERIAL, MIGRATE_MATERIAL);
    }

    private final String id;

    OperationID() {
        StringBuilder sb = new StringBuilder();
        for (String part : name().split("_")) {
            sb.append(part.charAt(0)).append(part.substring(1).toLowerCase());
        }
        id = sb.toString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }

    public String getTag() {
        return id;
    }

    public String getTypeName() {
        return id;
    }

    public String typeName() {
        return id;
    }

    public String getTagPrefix() {
        return id.substring(0, 3).toLowerCase();
    }

    public boolean isMainAction() {
        return MAIN_ACTIONS.contains(this);
    }

    public boolean isSingleton() {
        return SINGLETONS.contains(this);
    }

    public String[] getAllowedSubOperations() {
        return Arrays.stream(SUB_OPERATIONS.getOrDefault(this, new OperationID[0])).map(OperationID::getId)
                .toArray(String[]::new);
    }

    /** The migration operation of this operation, or null when it has none. */
    public OperationID getMigration() {
        return MIGRATIONS.get(this);
    }

    /** True when the feature's operation is one this operation acts on. */
    public boolean isApplicable(PropFeature feature) {
        return Arrays.asList(getAllowedSubOperations()).contains(feature.getOperationID());
    }

    public static OperationID fromId(String id) {
        for (OperationID op : values()) {
            if (op.id.equals(id)) {
                return op;
            }
        }
        return null;
    }

    public static OperationID fromIdentifier(String identifier) {
        return fromId(identifier);
    }

    public static OperationID fromName(String name) {
        return fromId(name);
    }

    public static OperationID fromString(String id) {
        return fromId(id);
    }

    public static OperationID of(PropFeature feature) {
        return feature == null ? null : fromId(feature.getOperationID());
    }

    public static OperationID fromFeature(PropFeature feature) {
        return of(feature);
    }

    public static boolean isAnyOf(PropFeature feature, OperationID[] ids) {
        return Arrays.asList(ids).contains(of(feature));
    }

    public static boolean isType(PropFeature feature, OperationID id) {
        return of(feature) == id;
    }

    public static boolean isAnyType(PropFeature feature, OperationID[] ids) {
        return isAnyOf(feature, ids);
    }

    /** The feature itself or its nearest enclosing feature with one of the ids, or null. */
    public static PropFeature findFeature(PropFeature feature, OperationID[] ids) {
        for (EObject o = feature; o != null; o = o.eContainer()) {
            if (o instanceof PropFeature && isAnyOf((PropFeature) o, ids)) {
                return (PropFeature) o;
            }
        }
        return null;
    }
}
