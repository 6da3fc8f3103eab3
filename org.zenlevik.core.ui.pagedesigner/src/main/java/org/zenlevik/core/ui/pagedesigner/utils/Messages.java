/*
 * Looks up localized strings in the utils messages resource bundle, which is loaded once when the
 * class initializes. A missing key is returned wrapped in exclamation marks instead of throwing,
 * so the key "foo" gives "!foo!".
 */
package org.zenlevik.core.ui.pagedesigner.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    private static final String BUNDLE_NAME = "org.zenlevik.core.ui.pagedesigner.utils.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
        .getBundle(BUNDLE_NAME);

    private Messages() {
        // prevent instantiation
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
