package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * preference page that allow a user to set the Rullers and Grid properties for
 * the diagram.
 */
public class DiagramRulersAndGridPreferencePage extends
		RulerGridPreferencePage {

	/**
	 * Constructor
	 */
	public DiagramRulersAndGridPreferencePage() {
		// Reads and writes this plugin's preference store, so the values stay with the action
		// designer settings.
		setPreferenceStore( ActionDesignerPlugin.getDefault()
				.getPreferenceStore() );
	}
}
