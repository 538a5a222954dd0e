// Stand-in for the Zentaria host: converts an equation to an expression.
package com.zentaria.util.classes;

public final class EquationDisplayUtil {

    private EquationDisplayUtil() {
    }

    /** "lhs = rhs" becomes "lhs-(rhs)"; text without "=" stays as it is. */
    public static String toExpression(String equation) {
        int eq = equation.indexOf('=');
        if (eq < 0) {
            return equation;
        }
        return equation.substring(0, eq).trim() + "-(" + equation.substring(eq + 1).trim() + ")";
    }
}
