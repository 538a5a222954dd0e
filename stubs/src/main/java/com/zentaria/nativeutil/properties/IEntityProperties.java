// Stand-in for the Zentaria host: the properties of a model entity.
package com.zentaria.nativeutil.properties;

public interface IEntityProperties {

    Object getEntity();
}
