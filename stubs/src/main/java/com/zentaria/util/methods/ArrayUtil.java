// Stand-in for the Zentaria host: array helpers; results keep the component type of their input.
package com.zentaria.util.methods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static boolean contains(Object[] array, Object value) {
        return Arrays.asList(array).contains(value);
    }

    public static <T> T[] concat(T[][] arrays) {
        List<T> all = new ArrayList<>();
        for (T[] array : arrays) {
            all.addAll(Arrays.asList(array));
        }
        return all.toArray(Arrays.copyOf(arrays[0], 0));
    }

    /** The elements of the array that are not among the excluded ones. */
    public static <T> T[] exclude(T[] array, T[] excluded) {
        return Arrays.stream(array).filter(e -> !contains(excluded, e)).toArray(n -> Arrays.copyOf(array, n));
    }

    /** The elements of the first array that the second has too. */
    public static <T> T[] intersect(T[] first, T[] second) {
        return Arrays.stream(first).filter(e -> contains(second, e)).toArray(n -> Arrays.copyOf(first, n));
    }

    public static <T> T[] reverse(T[] array) {
        T[] reversed = array.clone();
        for (int i = 0; i < array.length; i++) {
            reversed[i] = array[array.length - 1 - i];
        }
        return reversed;
    }
}
