package org.zenlevik.testing.core;

import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;

/**
 * Model objects for tests. Test settings (such as the e-mail address the sample actions write to)
 * are read from the system properties.
 */
public class TestDataFactory
{
	private static int counter;

	public static Action createAction(String name)
	{
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.setName(name);
		return action;
	}

	/**
	 * The test setting, or null when it is not set.
	 */
	public static String getProperty(String key)
	{
		return System.getProperty(key);
	}

	/**
	 * The next number of a counter shared by the tests, for unique names.
	 */
	public static synchronized int cnt()
	{
		return ++counter;
	}
}
