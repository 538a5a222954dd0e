// Stand-in for the Zentaria host: string helpers.
package com.zentaria.util.methods;

public final class StringUtil {

    private StringUtil() {
    }

    /** The text with each character that may not stand in a tag replaced by "_". */
    public static String toValidTag(String text) {
        String tag = text.replaceAll("[^A-Za-z0-9_]", "_");
        return tag.isEmpty() || Character.isDigit(tag.charAt(0)) ? "_" + tag : tag;
    }
}
