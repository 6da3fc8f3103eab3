/*
 * Looks up externalised strings in a resource bundle that is loaded once, when the class is
 * initialised. A missing key returns the key between exclamation marks, for example "!foo!",
 * instead of throwing an exception.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

	private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.edit.parts.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages()
	{
	}

	public static String getString(String key)
	{
		try
		{
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}
}
