/*
 * Checks which view info DesignViewInfoProvider returns for each feature view id, and which groups
 * that view shows. The static block registers the provider once so the manager can find it. The
 * helper tags asserts the returned class and lists the group tags. A DesignContextInfo carrying
 * tables gets a DesignEntityListView with a group per table after the host groups. A plain context
 * gets a ModelEntityViewInfo with only the host groups. The preview puts the entity's properties
 * first, and an id the provider does not handle gives null.
 */
package com.zentaria.guidesign.views;

import static com.zentaria.model.edit.util.FeatureViewID.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.design.util.OperationID;
import com.zentaria.gui.views.FeatureViewInfo;
import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.views.ModelEntityViewInfo;
import com.zentaria.model.design.Design;
import com.zentaria.model.edit.util.*;
import com.zentaria.model.internal.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class DesignViewInfoProviderTest {
    static {
        ViewInfoProviderManager.register(new DesignViewInfoProvider());
    }

    /**
     * e has the two properties a and b, which the preview shows as groups tagged a and b ahead of
     * g1 and g2.
     */
    private final PropFeature e = DesignContextInfoTest.f(((Design) ModelPackage.create("Design")).physicsFeature(),
            OperationID.ENTITY_1, "a", "1", "b", "2");
    private final ContextInfo plain = new ContextInfo(e, ContextInfo.Type.DESIGNNAVIGATOR, null, null);
    private final FeatureGroup[] host = {new FeatureGroup("g1", "", false, true), new FeatureGroup("g2", "", false, true)};

    private String tags(ContextInfo c, FeatureViewID id, Class<?> type) {
        FeatureViewInfo v = ViewInfoProviderManager.getViewInfo(c, id, "v", "V", host);
        assertEquals(type, v.getClass());
        return Arrays.toString(Arrays.stream(((ModelEntityViewInfo) v).getGroups()).map(FeatureGroup::getTag).toArray());
    }

    @Test
    void viewsByViewId() {
        ContextInfo c = new DesignContextInfo(e, null,
                List.of(new ImportedFilesTable(e.getFeature()), new UserInputsTable(e.getFeature())));
        String all = "[g1, g2, Imported_files, User_inputs]";
        assertEquals(all, tags(c, DESIGNENTITY, DesignEntityListView.class));
        assertEquals(all, tags(c, DESIGNLISTENTITY, DesignEntityListView.class));
        assertEquals("[g1, g2]", tags(plain, DESIGNENTITY, ModelEntityViewInfo.class));
        assertEquals("[a, b, g1, g2]", tags(plain, DESIGNFEATUREPREVIEW, DesignFeaturePreviewViewInfo.class));
        // This is called on a new provider rather than through the manager, so the null is that
        // provider's own answer for PROPFEATURE.
        assertNull(new DesignViewInfoProvider().getViewInfo(plain, PROPFEATURE, "v", "V", host));
    }
}
