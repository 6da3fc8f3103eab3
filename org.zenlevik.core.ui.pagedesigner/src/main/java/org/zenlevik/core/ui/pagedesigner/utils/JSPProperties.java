/*
 * Provides the default content for a new JSP page from a properties file in the templates folder
 * of the page designer plug-in. The file is loaded lazily on first use while a static lock is
 * held, then cached for the life of the class. If reading fails, the cache stays an empty
 * Properties, getJSPDefaultContent returns null and the load is not tried again.
 */
package org.zenlevik.core.ui.pagedesigner.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Utilities for properties
 * 
 */
public class JSPProperties {

    private static final String CONTENT_PROPERTY = "Templates.swjsphtml.content";
    private static final String JSP_TEMPLATES_PATH = "/templates";
    private static final String JSP_TEMPLATE = "jsptemplates.properties";
    private static final String PAGE_DESIGNER_PLUGIN_ID = "org.zenlevik.core.ui.pagedesigner";

    private static final Object lock = new Object();
    private static Properties myProperties = null;

    /**
     * Returns this JSP's Default Script.
     * 
     * @return The JSP's Default Script.
     */
    public static String getJSPDefaultContent() {
        return getProperties().getProperty(CONTENT_PROPERTY);
    }

    /**
     * Returns the page designer properties.
     * 
     * @return the properties loaded from the JSP template file
     */
    private static Properties getProperties() {
        synchronized (lock) {
            if (myProperties == null) {
                // The cache is assigned before loading, so a failed load still counts as done and
                // later calls skip this block.
                myProperties = new Properties();
                InputStream inputStream = null;
                Bundle myBundle = Platform.getBundle(PAGE_DESIGNER_PLUGIN_ID);
                // Searches only the templates folder itself (not recursively) for the single file
                // name, and the first entry found is used.
                Enumeration templateFileEnum = myBundle.findEntries(JSP_TEMPLATES_PATH, JSP_TEMPLATE, false);
                URL fileURL = (URL) templateFileEnum.nextElement();
                try {
                    // FileLocator.toFileURL turns the bundle entry URL into a file URL before the
                    // stream is opened.
                    fileURL = FileLocator.toFileURL(fileURL);
                    inputStream = fileURL.openStream();
                    myProperties.load(inputStream);
                } catch (IOException e) {
                    // ignored; the properties stay empty
                } finally {
                    IOUtils.closeQuietly(inputStream);
                }
            }
        }
        return myProperties;
    }
}
