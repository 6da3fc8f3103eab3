/*
 * Configures each workbench window the application opens. The workbench calls preWindowOpen before
 * it builds the window's controls, so the size, title and bar choices set there apply when the
 * window first appears. createActionBarAdvisor supplies the advisor that fills that window's
 * menus.
 */
package org.zenlevik.visualperspectives;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Sets up each workbench window: its title, size, bars, and the menus of
 * {@link ApplicationActionBarAdvisor}.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
{
	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer)
	{
		super(configurer);
	}

	/**
	 * A new advisor is built on each call, so each window gets its own menu actions.
	 */
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer)
	{
		return new ApplicationActionBarAdvisor(configurer);
	}

	public void preWindowOpen()
	{
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setInitialSize(new Point(1200, 850));
		configurer.setShowCoolBar(true);
		configurer.setShowPerspectiveBar(true);
		configurer.setShowStatusLine(true);
		configurer.setShowProgressIndicator(true);
		configurer.setTitle("Zenlevik Designer");
	}
}
