// Stand-in for the Zentaria host: the Ecore package of the model, built in code, and its factory.
package com.zentaria.model.internal;

import com.zentaria.model.design.Design;
import com.zentaria.model.design.DesignEntity;
import com.zentaria.model.design.DesignEntityList;
import com.zentaria.model.design.DesignMigrationEntity;
import com.zentaria.model.design.DesignMigrationFeatureList;
import com.zentaria.model.design.DesignMigrationList;
import com.zentaria.model.design.DesignMigrationMakerList;
import com.zentaria.model.design.DesignMigrationPropertyList;
import com.zentaria.model.design.DesignMigrationVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public final class ModelPackage {

    public static final String NS_URI = "urn:com.zentaria.model";

    private static final Map<String, Function<EClass, EObject>> CLASSES = new HashMap<>();
    public static final EPackage PACKAGE = build();

    private ModelPackage() {
    }

    /** Creates an instance of the named class of this package. */
    public static EObject create(String className) {
        return PACKAGE.getEFactoryInstance().create((EClass) PACKAGE.getEClassifier(className));
    }

    private static EPackage build() {
        EPackage p = EcoreFactory.eINSTANCE.createEPackage();
        p.setName("model");
        p.setNsPrefix("zm");
        p.setNsURI(NS_URI);
        EClass property = type(p, "Property", null, DynamicEObjectImpl::new);
        attr(property, "key", false);
        attr(property, "values", true);
        EClass entity = type(p, "ModelEntity", null, null);
        entity.setAbstract(true);
        attr(entity, "tag", false);
        EClass list = type(p, "PropFeatureList", entity, PropFeatureList::new);
        EClass feature = type(p, "PropFeature", entity, PropFeature::new);
        EClass model = type(p, "Model", entity, Model::new);
        attr(feature, "operationID", false);
        EAttribute active = attr(feature, "active", false);
        active.setEType(EcorePackage.Literals.EBOOLEAN);
        active.setDefaultValueLiteral("true");
        ref(feature, "properties", property, true, true);
        ref(feature, "feature", list, true, false);
        ref(feature, "derivedFrom", model, false, false);
        ref(list, "features", feature, true, true);
        ref(model, "func", type(p, "FunctionFeatureList", list, FunctionFeatureList::new), true, false);
        type(p, "FunctionFeature", feature, FunctionFeature::new);
        EClass design = type(p, "Design", model, Design::new);
        EClass designList = type(p, "DesignEntityList", list, DesignEntityList::new);
        for (String name : new String[] { "physicsInterface", "physicsArea", "include", "materialGroup",
                "physicsFeature", "physicsMaker", "physicsProperty" }) {
            ref(design, name, designList, true, false);
        }
        type(p, "DesignEntity", feature, DesignEntity::new);
        EClass migrationList = type(p, "DesignMigrationList", list, DesignMigrationList::new);
        ref(type(p, "DesignMigrationEntity", feature, DesignMigrationEntity::new), "original", feature, false, false);
        EClass version = type(p, "DesignMigrationVersion", feature, DesignMigrationVersion::new);
        ref(version, "savedModel", design, true, false);
        ref(version, "physicsFeature", type(p, "DesignMigrationFeatureList", migrationList, DesignMigrationFeatureList::new), true, false);
        ref(version, "physicsMaker", type(p, "DesignMigrationMakerList", migrationList, DesignMigrationMakerList::new), true, false);
        ref(version, "physicsProperty", type(p, "DesignMigrationPropertyList", migrationList, DesignMigrationPropertyList::new), true, false);
        p.setEFactoryInstance(new EFactoryImpl() {
            @Override
            public EObject create(EClass eClass) {
                return CLASSES.get(eClass.getName()).apply(eClass);
            }
        });
        EPackage.Registry.INSTANCE.put(NS_URI, p);
        return p;
    }

    private static EClass type(EPackage p, String name, EClass superType, Function<EClass, EObject> javaClass) {
        EClass c = EcoreFactory.eINSTANCE.createEClass();
        c.setName(name);
        if (superType != null) {
            c.getESuperTypes().add(superType);
        }
        p.getEClassifiers().add(c);
        CLASSES.put(name, javaClass);
        return c;
    }

    private static EAttribute attr(EClass owner, String name, boolean many) {
        EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
        a.setName(name);
        a.setEType(EcorePackage.Literals.ESTRING);
        a.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(a);
        return a;
    }

    private static void ref(EClass owner, String name, EClass type, boolean containment, boolean many) {
        EReference r = EcoreFactory.eINSTANCE.createEReference();
        r.setName(name);
        r.setEType(type);
        r.setContainment(containment);
        r.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(r);
    }
}
