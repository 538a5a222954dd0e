// Stand-in for the Zentaria host: string helpers.
package com.zentaria.util.methods;

import java.util.Arrays;

public final class i {

    private i() {
    }

    public static String a(String[] parts, String separator) {
        return a(parts, separator, 0, parts.length);
    }

    /** The parts from index from up to (not including) to, joined by the separator. */
    public static String a(String[] parts, String separator, int from, int to) {
        return String.join(separator, Arrays.copyOfRange(parts, from, Math.max(from, to)));
    }

    /** The base followed by the smallest number from 1 that makes it unlike every name. */
    public static String h(String[] names, String base) {
        int n = 1;
        while (Arrays.asList(names).contains(base + n)) {
            n++;
        }
        return base + n;
    }
}
