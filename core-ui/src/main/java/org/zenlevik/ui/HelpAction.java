/*
 * A workbench action labelled Help with the shared link-to-help icon; running it asks the
 * workbench help system to display the help for the context id given at construction.
 */
package org.zenlevik.ui;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the help of a context id.
 */
public class HelpAction extends Action
{
	private final String helpContextId;

	public HelpAction(String helpContextId)
	{
		super("Help");
		this.helpContextId = helpContextId;
		setToolTipText("Help");
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_LCL_LINKTO_HELP));
	}

	@Override
	public void run()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
	}
}
