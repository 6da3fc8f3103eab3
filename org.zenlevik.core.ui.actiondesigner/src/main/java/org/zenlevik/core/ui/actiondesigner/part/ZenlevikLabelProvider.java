package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.core.runtime.IAdaptable;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;

/**
 * @generated
 */
public class ZenlevikLabelProvider {

	/**
	 * @generated
	 */
	private static final String DEFAULT_TEXT = Messages.ZenlevikLabelProvider_UNKNOWN;

	/**
	 * @generated
	 */
	public static String getText(IAdaptable adapter) {
		Object adaptedObject = adapter.getAdapter(Step.class);
		if (adaptedObject != null) {
			return getText((Step) adaptedObject);
		}
		adaptedObject = adapter.getAdapter(Action.class);
		if (adaptedObject != null) {
			return getText((Action) adaptedObject);
		}
		return DEFAULT_TEXT;
	}

	/**
	 * @generated
	 */
	public static String getText(Action action) {
		String text = action.getName();
		if (text == null || text.length() == 0) {
			text = action.getZenlevikType().toString();
		}
		if (text == null || text.length() == 0) {
			text = DEFAULT_TEXT;
		}
		return text;
	}

	/**
	 * @generated
	 */
	public static String getText(Step step) {
		String text = step.getName();
		if (text == null || text.length() == 0) {
			text = step.getZenlevikType().toString();
		}
		if (text == null || text.length() == 0) {
			text = DEFAULT_TEXT;
		}
		return text;
	}

}
