/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the page designer's actions (ActionsMessages.properties).
 */
public final class ActionsMessages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(ActionsMessages.class.getName());

	private ActionsMessages() {
	}

	/**
	 * The text of the key; '!' + key + '!' when there is none.
	 */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
