package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class for getting localized messages.
 * 
 */
class Messages extends NLS {

	/** The resource bundle name */
	private static final String BUNDLE_NAME = "org.zenlevik.core.steps.invokeoperation.messages"; //$NON-NLS-1$

	/**
	 * The field name must match a key in the messages bundle. The static initializer below assigns
	 * its value.
	 */
	public static String InputsPropertySection_ExpressionLanguageLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevent instantiation of this class.
	 */
	private Messages() {
	}
}
