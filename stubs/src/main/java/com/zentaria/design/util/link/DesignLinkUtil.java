// Stand-in for the Zentaria host: resolves the feature that a link feature refers to.
package com.zentaria.design.util.link;

import com.zentaria.applapi.util.design.search.SDimSearch;
import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.util.PropertyID;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.util.exceptions.FlException;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public final class DesignLinkUtil {

    private DesignLinkUtil() {
    }

    public enum LINK_FROM {
        FEATURE;

        public String value() {
            return name().toLowerCase();
        }
    }

    /** The feature of the link's own design tagged as the link names, or null. */
    public static PropFeature getLinkedFeature(PropFeature link) {
        return find(link.getModel(), link);
    }

    /** Searches the designs that the link's design includes for the linked feature. */
    public static Object findLinked(PropFeature link, SDimSearch search) {
        for (PropFeature include : ((Design) link.getModel()).include()) {
            PropFeature found = find(((IncludeOperation) include.getOperation()).getDesign(), link);
            if (found != null) {
                return search.provider(found);
            }
        }
        throw new FlException("Linked_feature_not_found");
    }

    private static PropFeature find(EObject root, PropFeature link) {
        String tag = link.getString(PropertyID.LINK_TAG.id());
        if (root == null) {
            return null;
        }
        for (TreeIterator<EObject> it = root.eAllContents(); it.hasNext();) {
            EObject o = it.next();
            if (o != link && o instanceof PropFeature && tag.equals(((PropFeature) o).tag())) {
                return (PropFeature) o;
            }
        }
        return null;
    }
}
