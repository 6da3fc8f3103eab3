/*
 * Keeps the running plug-in instance in a static field from start to stop and logs errors through
 * it. logException goes through getDefault, so it needs the bundle started; otherwise plugin is
 * null.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in class of the application bundle; writes to its log.
 */
public class Activator extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "org.zenlevik.visualperspectives";

	private static Activator plugin;

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault()
	{
		return plugin;
	}

	public static void logException(String message, Throwable error)
	{
		getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, error));
	}
}
