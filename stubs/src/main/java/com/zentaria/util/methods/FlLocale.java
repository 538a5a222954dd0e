// Stand-in for the Zentaria host: text helpers of the desktop's locale.
package com.zentaria.util.methods;

public final class FlLocale {

    private FlLocale() {
    }

    public static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
