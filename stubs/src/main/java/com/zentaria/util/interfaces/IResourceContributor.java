// Stand-in for the Zentaria host: a plug-in that contributes resources.
package com.zentaria.util.interfaces;

public interface IResourceContributor {

    String getErrorResource();

    String getPluginName();

    String getResource();
}
