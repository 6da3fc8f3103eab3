/*
 * Holds this package's localized strings, which NLS fills on first use by matching each public
 * static field name to a key in the messages bundle.
 */
package org.zenlevik.core.ui.actiondesigner.resource;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.resource.messages"; //$NON-NLS-1$

	public static String ActionResourceHandler_ACTION_MISSING_MODEL;
	public static String ActionResourceHandler_ERROR_INDEXING;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
