package org.zenlevik.core.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Base class of the product's UI plug-ins: logging to the plug-in log under the plug-in id, and
 * dialog settings sections.
 */
public abstract class ZenlevikUIPlugin extends AbstractUIPlugin
{
	public abstract String getID();

	public void logError(String message)
	{
		logError(message, null);
	}

	public void logError(String message, Throwable t)
	{
		getLog().log(new Status(IStatus.ERROR, getID(), message, t));
	}

	public void logWarning(String message)
	{
		getLog().log(new Status(IStatus.WARNING, getID(), message));
	}

	/**
	 * Returns the named section of this plug-in's dialog settings, created on first use.
	 */
	public IDialogSettings getDialogSettingsSection(String name)
	{
		IDialogSettings settings = getDialogSettings();
		IDialogSettings section = settings.getSection(name);
		if (section == null)
		{
			section = settings.addNewSection(name);
		}
		return section;
	}
}
