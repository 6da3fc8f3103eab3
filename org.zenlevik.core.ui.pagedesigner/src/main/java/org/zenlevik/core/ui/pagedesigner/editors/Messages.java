/*
 * Holds the localized strings for the editors package, loaded from the messages bundle into the
 * public static fields when the class initializes.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.pagedesigner.editors.messages"; //$NON-NLS-1$
	/**
	 * Each field is filled from the bundle key with the same name.
	 */
	public static String HTMLEditor_editorCouldNotOpenMessage;
	public static String HTMLEditor_resourceDoesNotExistSegment1;
	public static String HTMLEditor_resourceDoesNotExistSegment2;
	public static String ZenlevikPaletteDropInsertCommand_badTextInsertionLocationError;
	public static String ZenlevikPaletteDropInsertCommand_expectedResultError;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
