package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * NLS class that provides the translated messages for the preference pages.
 */
public class Messages
	extends NLS {

	/** Name of the bundle storing translated messages */
	private static final String BUNDLE_NAME =
		"org.zenlevik.core.ui.actiondesigner.preferences.messages"; //$NON-NLS-1$

	/**
	 * NLS fills each field by name from the messages bundle, so field names must match the bundle
	 * keys exactly.
	 */
	public static String StartStepPreferencePage_colorLabel;

	public static String StartStepPreferencePage_decorateStartStepWithBorder;

	public static String StartStepPreferencePage_decorateStartStepWithImage;

	public static String StartStepPreferencePage_decorationGroup;

	public static String StartStepPreferencePage_widthLabel;

	static {
		// Loads the bundle while the class initializes, before any field is read.
		initializeMessages( BUNDLE_NAME, Messages.class );
	}

	private Messages() {
	}
}
