/*
 * Holds what the workbench passes to init, for subclasses to read later. Until init runs, the
 * workbench is null.
 */
package org.zenlevik.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Base of the product's new-object wizards: keeps the workbench and the selection it starts on.
 */
public abstract class BasicNewZenlevikWizard extends Wizard implements INewWizard
{
	private IWorkbench workbench;
	private IStructuredSelection selection = StructuredSelection.EMPTY;

	public void init(IWorkbench workbench, IStructuredSelection currentSelection)
	{
		this.workbench = workbench;
		// A null selection is stored as the empty one, so getSelection never returns null.
		this.selection = currentSelection != null ? currentSelection : StructuredSelection.EMPTY;
	}

	public IWorkbench getWorkbench()
	{
		return workbench;
	}

	public IStructuredSelection getSelection()
	{
		return selection;
	}
}
