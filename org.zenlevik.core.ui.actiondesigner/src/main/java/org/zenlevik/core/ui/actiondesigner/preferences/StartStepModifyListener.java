/*
 * Preference modify listener subclass that adds no behaviour of its own.
 */
package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.core.runtime.preferences.PreferenceModifyListener;

public class StartStepModifyListener
	extends PreferenceModifyListener {
}
