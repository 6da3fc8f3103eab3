/*
 * Holds the shared setup of wizards that create and save a model file. The constructor fixes
 * whether the editor opens afterwards, and subclasses supply where, under which name and type the
 * file is saved and which help context the pages show.
 */
package org.zenlevik.core.ui.wizards;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.ui.wizard.BasicNewZenlevikWizard;

/**
 * Base of the wizards that create a model file: where it is saved, under which name and type, and
 * whether its editor opens afterwards.
 */
public abstract class NewZenlevikCoreWizard extends BasicNewZenlevikWizard
{
	/**
	 * Fixed at construction; the no-argument constructor sets it to true.
	 */
	private final boolean openEditor;

	public NewZenlevikCoreWizard()
	{
		this(true);
	}

	public NewZenlevikCoreWizard(boolean openEditor)
	{
		this.openEditor = openEditor;
	}

	public boolean shouldOpenEditor()
	{
		return openEditor;
	}

	@Override
	public void createPageControls(Composite pageContainer)
	{
		super.createPageControls(pageContainer);
		// PlatformUI.getWorkbench throws when no workbench is running, so help is attached only
		// when a workbench runs and a help context ID is given.
		if (getHelpContextID() != null && PlatformUI.isWorkbenchRunning())
		{
			setHelpAvailable(true);
			// Help is set on the page container, so it applies to every page.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(pageContainer, getHelpContextID());
		}
	}

	protected abstract String getHelpContextID();

	protected abstract Plugin getPlugin();

	public abstract IProgressMonitor getSaveProgressMonitor();

	public abstract String getFileName();

	public abstract IPath getSavePath();

	public abstract ZenlevikType getSaveType();
}
