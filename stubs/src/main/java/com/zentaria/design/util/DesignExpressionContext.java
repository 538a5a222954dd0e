// Stand-in for the Zentaria host: the expression context of design equations.
package com.zentaria.design.util;

import com.zentaria.model.operations.ExpressionInfo;

public class DesignExpressionContext {

    public ExpressionInfo.ExprType getExprType() {
        return ExpressionInfo.ExprType.EQUATION;
    }
}
