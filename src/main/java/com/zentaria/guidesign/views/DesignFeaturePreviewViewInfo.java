/*
 * View info for the feature preview window, built by DesignViewInfoProvider with the merged
 * feature groups, overriding only the container tag and window description.
 */
package com.zentaria.guidesign.views;

import com.zentaria.gui.views.viewfeatures.FeatureGroup;
import com.zentaria.guimph.views.ModelEntityViewInfo;

public class DesignFeaturePreviewViewInfo extends ModelEntityViewInfo {

	public DesignFeaturePreviewViewInfo(String id, String label, FeatureGroup[] groups) {
		super(id, label, groups);
	}

	@Override
	public String getContainerTag() {
		return "node_design_feature_preview_view";
	}

	@Override
	public String getWindowDescription() {
		return "Feature_preview";
	}

}
