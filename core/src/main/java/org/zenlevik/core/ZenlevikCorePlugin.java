package org.zenlevik.core;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Activator of the core bundle; logs for the core model.
 */
public class ZenlevikCorePlugin extends Plugin
{
	public static final String PLUGIN_ID = "org.zenlevik.core"; //$NON-NLS-1$

	private static ZenlevikCorePlugin plugin;

	private static final Logger LOGGER = new Logger();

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

	public static ZenlevikCorePlugin getPlugin()
	{
		return plugin;
	}

	public static Logger logger()
	{
		return LOGGER;
	}

	/**
	 * Logs the message when the bundle runs in debug mode.
	 */
	public static void debug(String message)
	{
		if (plugin != null && plugin.isDebugging())
		{
			log(new Status(IStatus.INFO, PLUGIN_ID, message));
		}
	}

	public void logError(String message, Throwable exception)
	{
		log(new Status(IStatus.ERROR, PLUGIN_ID, message, exception));
	}

	/**
	 * Writes to the bundle's log while it runs, else to standard error.
	 */
	private static void log(IStatus status)
	{
		if (plugin != null)
		{
			ILog log = plugin.getLog();
			log.log(status);
		}
		else
		{
			System.err.println(status.getMessage());
			if (status.getException() != null)
			{
				status.getException().printStackTrace();
			}
		}
	}

	/**
	 * Error log of the core bundle.
	 */
	public static class Logger
	{
		public void error(Throwable exception)
		{
			error(String.valueOf(exception.getMessage()), exception);
		}

		public void error(String message, Throwable exception)
		{
			log(new Status(IStatus.ERROR, PLUGIN_ID, message, exception));
		}
	}
}
