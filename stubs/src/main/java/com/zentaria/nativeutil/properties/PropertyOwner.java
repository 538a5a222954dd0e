// Stand-in for the Zentaria host: something that holds named properties.
package com.zentaria.nativeutil.properties;

public interface PropertyOwner {

    Property getProperty(String name);
}
