// Stand-in for the Zentaria host: something that supports a set of space dimensions.
package com.zentaria.applapi;

import com.zentaria.model.applapi.SDimType;

public interface SDimProvider {

    SDimType[] getSupportedSDims();
}
