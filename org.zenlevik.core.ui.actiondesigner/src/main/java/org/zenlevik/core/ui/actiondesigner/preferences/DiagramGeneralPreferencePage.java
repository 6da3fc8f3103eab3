package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramsPreferencePage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * preference page that allows a user to set a general properties for the
 * diagram.
 */
public class DiagramGeneralPreferencePage extends
		DiagramsPreferencePage {

	/**
	 * Constructor
	 */
	public DiagramGeneralPreferencePage() {
		// Uses this plugin's preference store, so the values stay with the action designer
		// settings.
		setPreferenceStore( ActionDesignerPlugin.getDefault()
				.getPreferenceStore() );
	}
}
