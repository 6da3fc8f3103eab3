package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * preference page that allows a user to set the printing properties for the
 * diagram.
 */
public class DiagramPrintingPreferencePage extends
		PrintingPreferencePage {

	/**
	 * Constructor
	 */
	public DiagramPrintingPreferencePage() {
		// Uses this plugin's preference store, so the values stay with the action designer
		// settings.
		setPreferenceStore( ActionDesignerPlugin.getDefault()
				.getPreferenceStore() );
	}
}
