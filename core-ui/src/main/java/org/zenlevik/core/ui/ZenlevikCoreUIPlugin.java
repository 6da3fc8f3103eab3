/*
 * Activator of this bundle: it records itself as the shared instance only after the superclass has
 * started, and clears it before stopping, so getDefault returns null outside that window.
 */
package org.zenlevik.core.ui;

import org.osgi.framework.BundleContext;

/**
 * The activator of the org.zenlevik.core.ui bundle.
 */
public class ZenlevikCoreUIPlugin extends ZenlevikUIPlugin
{
	public static final String PLUGIN_ID = "org.zenlevik.core.ui";

	private static ZenlevikCoreUIPlugin plugin;

	public static ZenlevikCoreUIPlugin getDefault()
	{
		return plugin;
	}

	@Override
	public String getID()
	{
		return PLUGIN_ID;
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}
}
