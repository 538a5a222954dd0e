// Stand-in for the Zentaria host: an operation.
package com.zentaria.model.operations;

public interface IOperation {

    String getID();
}
