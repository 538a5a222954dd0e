// Stand-in for the Zentaria host: the help for expressions of a kind in a context.
package com.zentaria.guimph.prop;

import com.zentaria.design.util.DesignExpressionContext;
import com.zentaria.model.operations.ExpressionInfo;

public class ExpressionHelpProvider {

    private final DesignExpressionContext context;
    private final ExpressionInfo.ExprType type;

    public ExpressionHelpProvider(DesignExpressionContext context, ExpressionInfo.ExprType type) {
        this.context = context;
        this.type = type;
    }

    public ExpressionInfo.ExprType getType() {
        return type;
    }
}
