// Stand-in for the Zentaria host: the adapter factory of the design items.
package com.zentaria.model.design.provider;

import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

public class DesignItemProviderAdapterFactory extends AdapterFactoryImpl {
}
