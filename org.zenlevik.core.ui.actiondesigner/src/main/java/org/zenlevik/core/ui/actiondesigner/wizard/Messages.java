/*
 * Loads the translated text of the wizard package's message bundle into the public static String
 * fields when the class is first initialized.
 */
package org.zenlevik.core.ui.actiondesigner.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.wizard.messages"; //$NON-NLS-1$
	
	public static String NewActionWizardPage_MULTIPLE_ACTION_VALIDATION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
