/*
 * Creates the display and runs the workbench with ApplicationWorkbenchAdvisor until it closes. A
 * restart return code becomes EXIT_RESTART and any other becomes EXIT_OK, and the display is
 * disposed in finally either way. stop closes a running workbench on its UI thread through
 * syncExec.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * The application (org.zenlevik.visualperspectives.application): runs the workbench until it is
 * closed, and asks for a restart when the workbench did.
 */
public class Application implements IApplication
{
	public Object start(IApplicationContext context) throws Exception
	{
		Display display = PlatformUI.createDisplay();
		try
		{
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			if (returnCode == PlatformUI.RETURN_RESTART) return IApplication.EXIT_RESTART;
			return IApplication.EXIT_OK;
		}
		finally
		{
			display.dispose();
		}
	}

	public void stop()
	{
		// Nothing to close when the workbench is not running.
		if (!PlatformUI.isWorkbenchRunning()) return;
		final IWorkbench workbench = PlatformUI.getWorkbench();
		final Display display = workbench.getDisplay();
		display.syncExec(new Runnable()
		{
			public void run()
			{
				// The display may be disposed by the time the runnable runs, so the workbench is
				// closed only if it is not.
				if (!display.isDisposed()) workbench.close();
			}
		});
	}
}
