package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * preference page that allow a user to set the appearance properties for the
 * diagram.
 */
public class DiagramAppearancePreferencePage extends
		AppearancePreferencePage {

	/**
	 * Constructor
	 */
	public DiagramAppearancePreferencePage() {
		// Reads and writes this plugin's preference store, so the values stay with the action
		// designer settings.
		setPreferenceStore( ActionDesignerPlugin.getDefault()
				.getPreferenceStore() );
	}
}
