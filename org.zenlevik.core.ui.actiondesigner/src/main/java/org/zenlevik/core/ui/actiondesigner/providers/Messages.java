/*
 * Holds localized strings for this package; the static block fills the public fields, matched by
 * name, from the messages bundle when the class is first used.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.providers.messages"; //$NON-NLS-1$
	public static String ZenlevikModelingAssistantProvider_DEFAULT_CONNECTION_TEXT;
	public static String SelectStepTitle;
	public static String SelectStepMessage;
	public static String StepDescriptor_Step;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
