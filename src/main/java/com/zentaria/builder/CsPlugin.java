/*
 * Keeps the running plugin in a static field set by doStart and cleared by doStop; the static log
 * methods forward to it and silently drop messages when it is unset, and throwError logs the
 * exception's message when it can, then always rethrows it.
 */
package com.zentaria.builder;

import com.zentaria.util.classes.CsAbstractPlugin;

public class CsPlugin extends CsAbstractPlugin {

    private static CsPlugin instance = null;

    public synchronized static CsPlugin getInstance() {
        return instance;
    }

    @Override
    protected final void internalLoadLib(final String filename) throws Exception {
        System.load(filename);
    }

    @Override
    protected void doStart() throws Exception {
        instance = this;
    }

    @Override
    protected void doStop() throws Exception {
        instance = null;
    }

    public static void log(final LogLevel level, final String msg) {
        CsPlugin.log(level, msg, null);
    }

    public static void log(final LogLevel level, final String msg, final Throwable t) {
        // A single read keeps the null check and the call on the same instance even if doStop
        // clears the field in between.
        final CsPlugin instance = CsPlugin.instance;
        if (instance != null) {
            instance.internalLog(level, msg, t);
        }
    }

    public static void throwError(final RuntimeException ex) {
        final CsPlugin instance = CsPlugin.instance;
        if (instance != null) {
            instance.internalLog(LogLevel.ERROR, ex.getMessage(), ex);
        }
        throw ex;
    }
}
