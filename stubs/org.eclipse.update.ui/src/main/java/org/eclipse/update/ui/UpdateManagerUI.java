/*
 * Stand-in for the old update manager's UpdateManagerUI, which is no longer served for this platform.
 * Written from the callers: the configuration manager is a plain dialog of the installed bundles, and
 * the installer runs the update search and says what it found.
 */
package org.eclipse.update.ui;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

public class UpdateManagerUI
{
	public static void openConfigurationManager(Shell shell)
	{
		new ConfigurationDialog(shell).open();
	}

	public static void openInstaller(Shell shell, UpdateJob job)
	{
		try
		{
			new ProgressMonitorDialog(shell).run(true, true, monitor -> job.run(monitor));
		}
		catch (InvocationTargetException e)
		{
			MessageDialog.openError(shell, job.getName(), String.valueOf(e.getCause()));
			return;
		}
		catch (InterruptedException e)
		{
			return;
		}
		StringBuilder message = new StringBuilder();
		if (job.getReachableSites().isEmpty())
		{
			message.append("No update site is reachable.");
		}
		else
		{
			message.append("Reachable update sites:");
			for (String site : job.getReachableSites()) message.append("\n  ").append(site);
		}
		if (!job.getUnreachableSites().isEmpty())
		{
			message.append("\n\nNot reachable:");
			for (String site : job.getUnreachableSites()) message.append("\n  ").append(site);
		}
		MessageDialog.openInformation(shell, job.getName(), message.toString());
	}
}
