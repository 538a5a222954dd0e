// Stand-in for the Zentaria host: array helpers.
package com.zentaria.util.methods;

public final class ArrayMethods {

    private ArrayMethods() {
    }

    /** The elements of the array that are among the kept ones. */
    public static <T> T[] filter(T[] array, T[] kept) {
        return ArrayUtil.intersect(array, kept);
    }
}
