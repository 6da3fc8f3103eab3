/*
 * Fills the public static string fields of this class from the package's messages bundle through
 * NLS when the class is initialised.
 */
package org.zenlevik.core.steps.variableeditor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "org.zenlevik.core.steps.variableeditor.messages";//$NON-NLS-1$

	/**
	 * Label text for the expression-language controls in the property section.
	 */
	public static String AssignmentStatementsPropertySection_ExpressionLanguageLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
