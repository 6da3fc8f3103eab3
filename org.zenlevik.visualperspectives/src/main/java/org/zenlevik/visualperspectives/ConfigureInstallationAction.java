/*
 * Menu action that shows a busy cursor on the window's display while it opens the Update Manager
 * configuration dialog on the window's shell. Its action id and its command definition id use the
 * same constant.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.update.ui.UpdateManagerUI;

public class ConfigureInstallationAction extends Action implements IAction
{
	private IWorkbenchWindow window;



	public ConfigureInstallationAction(String text, IWorkbenchWindow window) 
	{
		super(text);
		this.window = window;
		setId(ZenlevikActionConstants.CONFIGURE_INSTALLATION_ACTION);
		setActionDefinitionId(ZenlevikActionConstants.CONFIGURE_INSTALLATION_ACTION);
	}

	public void run() 
	{
		BusyIndicator.showWhile(window.getShell().getDisplay(),
				new Runnable() {
					public void run() {
						UpdateManagerUI.openConfigurationManager(window.getShell());
					}
				});
	}
}
