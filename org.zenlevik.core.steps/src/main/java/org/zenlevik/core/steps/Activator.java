/*
 * Holds the running plugin instance of the steps bundle in a static field for getDefault, set
 * after super.start and cleared before super.stop, and logs errors under the bundle id.
 */
package org.zenlevik.core.steps;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the step types bundle.
 */
public class Activator extends Plugin
{
	public static final String PLUGIN_ID = "org.zenlevik.core.steps"; //$NON-NLS-1$

	private static Activator plugin;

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

	public static Activator getDefault()
	{
		return plugin;
	}

	/**
	 * Wraps message and exception in an ERROR status tagged with PLUGIN_ID and writes it to this
	 * plugin's log.
	 */
	public void logError(String message, Throwable exception)
	{
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, exception));
	}
}
