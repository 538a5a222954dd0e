// Stand-in for the Zentaria host: the view tag suffix of a solver feature, from the feature that holds it.
package com.zentaria.design.util;

import com.zentaria.model.internal.PropFeature;

import org.eclipse.emf.ecore.EObject;

public final class ViewTagSuffixUtil {

    private ViewTagSuffixUtil() {
    }

    public static String getSuffix(PropFeature feature) {
        EObject list = feature.eContainer();
        EObject owner = list == null ? null : list.eContainer();
        return owner instanceof PropFeature ? "_" + ((PropFeature) owner).getOperationID() : "";
    }
}
