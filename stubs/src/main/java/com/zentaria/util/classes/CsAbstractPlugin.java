// Stand-in for the Zentaria host: the base of a plug-in's bundle activator, and the host's log.
package com.zentaria.util.classes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public abstract class CsAbstractPlugin implements BundleActivator {

    public enum LogLevel {
        INFO, WARNING, ERROR
    }

    /** The host's log: one "LEVEL: message" line per entry. */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private BundleContext context;

    @Override
    public void start(BundleContext context) throws Exception {
        this.context = context;
        doStart();
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        doStop();
        this.context = null;
    }

    public BundleContext getContext() {
        return context;
    }

    protected abstract void doStart() throws Exception;

    protected abstract void doStop() throws Exception;

    protected abstract void internalLoadLib(String filename) throws Exception;

    protected void internalLog(LogLevel level, String msg, Throwable t) {
        LOG.add(level + ": " + msg + (t == null ? "" : " (" + t + ")"));
    }
}
