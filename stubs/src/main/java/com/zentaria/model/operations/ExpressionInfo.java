// Stand-in for the Zentaria host: expression kinds.
package com.zentaria.model.operations;

public final class ExpressionInfo {

    private ExpressionInfo() {
    }

    public enum ExprType {
        EQUATION
    }
}
