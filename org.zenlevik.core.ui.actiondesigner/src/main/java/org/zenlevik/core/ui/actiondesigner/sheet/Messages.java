/*
 * Looks up localized UI strings in this package's message bundle, which is loaded once when the
 * class initialises. A missing key yields the key between exclamation marks, such as "!X!",
 * instead of an exception.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
    private static final String BUNDLE_NAME     = "org.zenlevik.core.ui.actiondesigner.sheet.messages"; //$NON-NLS-1$
    private static final ResourceBundle   RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    private Messages() {}

    public static String getString(String key)
    {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } 
        catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
