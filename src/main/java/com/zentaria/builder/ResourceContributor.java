/*
 * Reports no error resource, a fixed resource bundle name, and the plugin bundle's symbolic name,
 * which needs CsPlugin to be running.
 */
package com.zentaria.builder;

import com.zentaria.util.interfaces.IResourceContributor;

public class ResourceContributor implements IResourceContributor {

	public String getErrorResource() {
		return null;
	}

	public String getPluginName() {
		return CsPlugin.getInstance().getContext().getBundle().getSymbolicName();
	}

	public String getResource() {
		return "resources.BuilderResource";
	}
}
