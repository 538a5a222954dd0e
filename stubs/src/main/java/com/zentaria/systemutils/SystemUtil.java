// Stand-in for the Zentaria host: facts of the system and the build.
package com.zentaria.systemutils;

public final class SystemUtil {

    public static final boolean isMacOSX = System.getProperty("os.name", "").startsWith("Mac");

    private static boolean develop = false;

    private SystemUtil() {
    }

    public static boolean isDevelop() {
        return develop;
    }

    /** The host setting of a development build. */
    public static void setDevelop(boolean isDevelop) {
        develop = isDevelop;
    }
}
