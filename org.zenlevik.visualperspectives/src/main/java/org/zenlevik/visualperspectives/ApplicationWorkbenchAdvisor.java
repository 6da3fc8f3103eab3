/*
 * Sets up the application workbench on top of the image and save settings of its base class. Each
 * window gets an ApplicationWorkbenchWindowAdvisor and opens in the builder perspective. The
 * workspace is saved both by saveState and at shutdown. Right after startup a headless build is
 * attempted, and the workbench is closed again when that build reports that it ran.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.zenlevik.core.builder.ZenlevikHeadlessBuilder;
import org.zenlevik.ui.util.EclipseUIUtils;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisorIntercept 
{
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) 
	{
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}
	
	public String getInitialWindowPerspectiveId() 
	{
		return "org.zenlevik.designer.ui.BuilderPerspective";
	}
	
	@Override
	public void initialize(IWorkbenchConfigurer configurer) 
	{
		// The base class turns on save-and-restore and declares the workbench images, so it runs
		// before the dialog help setting.
		super.initialize(configurer);
		
		TrayDialog.setDialogHelpAvailable(true);
	}
	
	@Override
	public IStatus saveState(IMemento memento) 
	{
		try {
			// Saves the whole workspace as a full save. A CoreException is logged and its status
			// is returned.
			ResourcesPlugin.getWorkspace().save(true,new NullProgressMonitor());
		} catch(CoreException e) {
			System.err.println("Error saving workbench");
			Activator.logException("Error saving workbench",e);
			return e.getStatus();
		}
		return Status.OK_STATUS;
	}
	
	@Override
	public void postShutdown() 
	{
		// The Eclipse 4 workbench no longer calls saveState, so the workspace is saved as it closes.
		saveState(null);
	}
	
	@Override
	public void postStartup() 
	{
		super.postStartup();
		
		// Starts as true, so if run throws, the error is logged and the workbench still shuts
		// down.
		boolean headlessBuildRan = true;
		
		try
		{
			headlessBuildRan = ZenlevikHeadlessBuilder.run();
		}
		catch (Throwable error)
		{
			Activator.logException("Exception while processing a Zenlevik headless build",error);
		}
		
		if (headlessBuildRan) EclipseUIUtils.shutdownEclipse();
	}
	
}
