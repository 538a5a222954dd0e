// Stand-in for the Zentaria host: an editable expression field with its help and expression context.
package com.zentaria.guimph.prop;

import com.zentaria.design.util.DesignExpressionContext;
import com.zentaria.nativeutil.properties.IAnnotation;
import com.zentaria.propwidgets.PropWidget;

public class ExpressionField extends PropWidget {

    private ExpressionHelpProvider helpProvider;
    private DesignExpressionContext context;

    public ExpressionField(String tag, IAnnotation.WidgetSize size) {
        super(tag, true);
    }

    public void setHelpProvider(ExpressionHelpProvider helpProvider) {
        this.helpProvider = helpProvider;
    }

    public void setExpressionContext(DesignExpressionContext context) {
        this.context = context;
    }
}
