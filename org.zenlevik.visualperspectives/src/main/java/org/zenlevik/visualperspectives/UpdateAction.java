/*
 * Menu action that searches for updates: under a busy cursor it builds an UpdateJob and hands it
 * to the Update Manager installer, opened on the window's shell.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.update.ui.UpdateJob;
import org.eclipse.update.ui.UpdateManagerUI;

public class UpdateAction extends Action implements IAction
{
	private IWorkbenchWindow window;
			
	public UpdateAction(String text, IWorkbenchWindow window) 
	{
		super(text);
		this.window = window;
		setId(ZenlevikActionConstants.UPDATE_ACTION);
		setActionDefinitionId(ZenlevikActionConstants.UPDATE_ACTION);
	}

	public void run() 
	{
		BusyIndicator.showWhile(window.getShell().getDisplay(),new Runnable() {
			public void run() 
			{
				// A new job is built on every run.
				UpdateJob job = new UpdateJob("Searching for Updates", false, false);
				UpdateManagerUI.openInstaller(window.getShell(), job);
			}
		});
	}
}
