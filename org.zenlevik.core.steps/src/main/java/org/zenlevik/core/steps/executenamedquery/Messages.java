/*
 * Holds localized strings: the static block fills each public static String field from the
 * "messages" bundle, matching the field name to the key.
 */
package org.zenlevik.core.steps.executenamedquery;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.core.steps.executenamedquery.messages"; //$NON-NLS-1$

	public static String InputsPropertySection_ExpressionLanguageLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
