package org.zenlevik.ui.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Static helpers for the workbench and its widgets.
 */
public class EclipseUIUtils
{
	/**
	 * Closes the workbench, which ends the application once the current event is handled.
	 */
	public static void shutdownEclipse()
	{
		Display display = PlatformUI.getWorkbench().getDisplay();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				if (PlatformUI.isWorkbenchRunning()) PlatformUI.getWorkbench().close();
			}
		});
	}

	/**
	 * Gives the composite and every control below it the look of the toolkit.
	 */
	public static void adaptAllChildren(Composite composite, FormToolkit toolkit)
	{
		toolkit.adapt(composite);
		for (Control child : composite.getChildren())
		{
			if (child instanceof Composite) adaptAllChildren((Composite) child, toolkit);
			else toolkit.adapt(child, true, true);
		}
	}
}
