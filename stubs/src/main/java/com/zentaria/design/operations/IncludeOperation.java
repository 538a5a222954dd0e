// Stand-in for the Zentaria host: the include of another design, named by the feature's file name.
package com.zentaria.design.operations;

import com.zentaria.design.util.PropertyID;
import com.zentaria.model.design.Design;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class IncludeOperation extends BuildingBlockOperation {

    public IncludeOperation(String id) {
        super(id);
    }

    /**
     * The included design: the file name resolved against the including design's resource, read in its
     * resource set; null when the feature names no file or the file cannot be read.
     */
    public Design getDesign() {
        Resource own = feature.eResource();
        String fileName = feature.getString(PropertyID.FILE_NAME.key());
        if (own == null || own.getResourceSet() == null || fileName.isEmpty()) {
            return null;
        }
        ResourceSet set = own.getResourceSet();
        try {
            Resource included = set.getResource(URI.createURI(fileName).resolve(own.getURI()), true);
            return included.getContents().isEmpty() ? null : (Design) included.getContents().get(0);
        }
        catch (RuntimeException ex) {
            return null;
        }
    }
}
