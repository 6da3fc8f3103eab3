/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors.pagedesigner;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the page designer (PageDesignerResources.properties).
 */
public final class PageDesignerResources {
	private static final PageDesignerResources INSTANCE = new PageDesignerResources();
	private final ResourceBundle bundle = ResourceBundle.getBundle(PageDesignerResources.class.getName());

	private PageDesignerResources() {
	}

	public static PageDesignerResources getInstance() {
		return INSTANCE;
	}

	/**
	 * The text of the key; '!' + key + '!' when there is none.
	 */
	public String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
