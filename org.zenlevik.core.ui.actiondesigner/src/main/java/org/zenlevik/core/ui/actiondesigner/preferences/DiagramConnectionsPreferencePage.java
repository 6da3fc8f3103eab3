package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.ConnectionsPreferencePage;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * preference page that allows a user to set the connections properties for the
 * diagram.
 */
public class DiagramConnectionsPreferencePage extends
		ConnectionsPreferencePage {

	/**
	 * Constructor
	 */
	public DiagramConnectionsPreferencePage() {
		// Reads and writes this plugin's preference store, so the values stay with the action
		// designer settings.
		setPreferenceStore( ActionDesignerPlugin.getDefault()
				.getPreferenceStore() );
	}
}
