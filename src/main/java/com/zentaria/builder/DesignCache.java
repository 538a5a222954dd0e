/*
 * Lazily loads every .mphdev design found anywhere under the plugin bundle's mphdev folder into
 * one list, kept by a static instance and shared by the navigator and interface-creator classes.
 * CsPlugin must be started first; any failure outside a single file's load is wrapped in
 * FlException.
 */
package com.zentaria.builder;

import com.zentaria.model.design.Design;
import com.zentaria.model.util.BuilderUtil;
import com.zentaria.util.exceptions.FlException;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import org.eclipse.emf.common.util.URI;

/**
 * This singleton class caches the designs loaded from the plugin bundle's mphdev entries
 * 
 */
class DesignCache {

    private static DesignCache instance = null;
    private Collection<Design> designs = null;

    static DesignCache getInstance() {
        if (instance == null) {
            instance = new DesignCache();
        }
        return instance;
    }

    /**
     * @return the designs
     */
    Collection<Design> getDesigns() {
        if (designs == null) {
            // The list is assigned before loading starts, so after a failure partway a later call
            // returns the partial list instead of retrying.
            designs = new ArrayList<>();
            
            try {
                final Enumeration entries = CsPlugin.getInstance().getContext().getBundle()
                        .findEntries("mphdev", "*.mphdev", true);
                // Bundle.findEntries returns null when nothing matches, which leaves the list
                // empty.
                while (entries != null && entries.hasMoreElements()) {
                    try {
                        final URI uri = URI.createURI(((URL) entries.nextElement()).toExternalForm());
                        designs.add(BuilderUtil.loadDesign(uri, true));
                    }
                    catch (final IOException ex) {
                        // A file that fails to load is passed to the handler and skipped, and the
                        // loop continues with the next entry.
                        com.zentaria.util.b.a.a(ex);
                    }
                    catch (final FlException ex) {
                        com.zentaria.util.b.a.a(ex);
                    }
                }
            }
            catch (final Exception ex) {
                throw new FlException(ex);
            }
        }
        return designs;
    }
}
