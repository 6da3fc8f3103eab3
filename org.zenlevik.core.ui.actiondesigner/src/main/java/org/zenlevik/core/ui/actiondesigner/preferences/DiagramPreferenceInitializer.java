package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * Sets the defaults of the action diagram preferences (the start step decoration) in the plugin's
 * store.
 */
public class DiagramPreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		StartStepPreferencePage.initDefaults(ActionDesignerPlugin.getDefault().getPreferenceStore());
	}
}
