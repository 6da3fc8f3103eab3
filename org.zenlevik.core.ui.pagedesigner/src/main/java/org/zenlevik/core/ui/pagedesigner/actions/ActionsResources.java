/*
 * Looks up localized action strings from one resource bundle, which is loaded once when the class
 * is first initialized.
 */
package org.zenlevik.core.ui.pagedesigner.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ActionsResources {

	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.pagedesigner.actions.ActionsResources"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private ActionsResources() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back as the key between exclamation marks, for example
			// !Foo.label!, instead of an exception.
			return '!' + key + '!';
		}
	}
}
