/*
 * Holds the localized message strings for the JSP upgrade code, which NLS loads from a properties
 * bundle when the class is first initialized.
 */
package org.zenlevik.upgrade.jsp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.upgrade.jsp.messages"; //$NON-NLS-1$

    /**
     * NLS fills each public static String field with the bundle value whose key equals the field
     * name, so renaming a field means renaming its key.
     */
    public static String AbstractJSPUpgrader_UPGRADING_JSPS;
    public static String AbstractJSPUpgrader_UPGRADING_JSP;
    public static String AbstractJSPUpgrader_EXCEPTION_PROCESSING_RESOURCE;
    public static String AbstractJSPUpgrader_ERROR_SAVING_PAGE;
    public static String AbstractJSPUpgrader_ERROR_VISITING_RESOURCE;
    public static String AbstractJSPUpgrader_EXCEPTION_LOADING_CONTROLLERS_FOR_MODEL;
    public static String AbstractJSPUpgrader_ERROR_LOADING_CONTROLLERS;
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
