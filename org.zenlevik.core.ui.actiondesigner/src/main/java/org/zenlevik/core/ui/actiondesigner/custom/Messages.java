/*
 * Loads the messages bundle into the static String fields when the class initialises.
 * StepLabelProvider_UNKNOWN is the fallback label text.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
		private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.custom.messages"; //$NON-NLS-1$

		public static String StepLabelProvider_UNKNOWN;
		
		static {
			NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		}
		
		private Messages() {
	}
}
