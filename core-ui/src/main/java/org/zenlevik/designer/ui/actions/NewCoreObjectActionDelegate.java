/*
 * Acts as a workbench window action. init keeps the window, selectionChanged keeps the latest
 * structured selection, and run gets a wizard from the subclass, initializes it with that
 * selection and opens it in a wizard dialog.
 */
package org.zenlevik.designer.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.zenlevik.ui.wizard.BasicNewZenlevikWizard;

/**
 * An action that opens a new-object wizard on the current selection.
 */
public abstract class NewCoreObjectActionDelegate implements IWorkbenchWindowActionDelegate
{
	private IWorkbenchWindow window;
	/**
	 * Starts empty so run works before any selection event; non-structured selections are also
	 * replaced by EMPTY.
	 */
	private IStructuredSelection selection = StructuredSelection.EMPTY;

	protected abstract BasicNewZenlevikWizard constructWizard();

	public void init(IWorkbenchWindow window)
	{
		this.window = window;
	}

	public void run(IAction action)
	{
		BasicNewZenlevikWizard wizard = constructWizard();
		wizard.init(PlatformUI.getWorkbench(), selection);
		// After dispose, or when init was never called, the shell comes from the active workbench
		// window.
		IWorkbenchWindow shellWindow = window != null ? window : PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// open blocks until the dialog closes.
		new WizardDialog(shellWindow.getShell(), wizard).open();
	}

	public void selectionChanged(IAction action, ISelection newSelection)
	{
		selection = newSelection instanceof IStructuredSelection ? (IStructuredSelection) newSelection : StructuredSelection.EMPTY;
	}

	public void dispose()
	{
		window = null;
	}
}
