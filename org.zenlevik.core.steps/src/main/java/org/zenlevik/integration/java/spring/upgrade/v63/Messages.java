/*
 * Supplies the message strings for the v63 upgraders; when the class loads, NLS.initializeMessages
 * fills each public static String field from the bundle named below, matching property keys to
 * field names.
 */
package org.zenlevik.integration.java.spring.upgrade.v63;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.integration.java.spring.upgrade.v63.messages"; //$NON-NLS-1$
	/**
	 * Passed through NLS.bind with the project name, so its text can carry a placeholder for that
	 * name.
	 */
	public static String CorePackageUpgrader_INDEX_ERROR;
	public static String CorePackageUpgrader_UPGRADE_ERROR;
	public static String JSPUpgrader_V63_ERROR_SAVE_JSP;
	public static String JSPUpgrader_V63_ERROR_VISITING_JSPS;
	public static String JSPUpgrader_V63_EXCEPTION_UPGRADING_JSP;
	public static String JSPUpgrader_V63_UPGRADING_JSP_MSG;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
