// Stand-in for the Zentaria host: the builder setting and the reading of design files.
package com.zentaria.model.util;

import com.zentaria.model.design.Design;
import com.zentaria.model.internal.ModelPackage;
import com.zentaria.util.exceptions.FlException;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public final class BuilderUtil {

    private static boolean useBuilder = false;

    private BuilderUtil() {
    }

    public static boolean useBuilder() {
        return useBuilder;
    }

    /** The host setting that turns the physics builder on. */
    public static void setUseBuilder(boolean use) {
        useBuilder = use;
    }

    /** Reads a design file (the XMI of the model package); resolve reads what it refers to as well. */
    public static Design loadDesign(URI uri, boolean resolve) throws IOException {
        ResourceSet set = new ResourceSetImpl();
        set.getPackageRegistry().put(ModelPackage.NS_URI, ModelPackage.PACKAGE);
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
                new XMIResourceFactoryImpl());
        Resource resource = set.createResource(uri);
        resource.load(null);
        if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof Design)) {
            throw new FlException("Not_a_design_file_X#" + uri);
        }
        if (resolve) {
            EcoreUtil.resolveAll(set);
        }
        return (Design) resource.getContents().get(0);
    }
}
