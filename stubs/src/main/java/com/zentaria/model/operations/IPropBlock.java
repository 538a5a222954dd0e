// Stand-in for the Zentaria host: a building block of an operation.
package com.zentaria.model.operations;

public interface IPropBlock {

    String getName();
}
