/*
 * Selection dialog limited to web action elements. The base list from the context is extended with
 * the web actions of every provider contributed to the web action provider extension point. Each
 * provider is asked with the dialog's context, a null second argument and a monitor that reports
 * nothing.
 */
package org.zenlevik.core.ui.dialogs;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.provider.webaction.ZenlevikWebActionProvider;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.zenlevik.eclipse.util.ModelExtensionManager;

public class ZenlevikWebActionSelectionDialog extends ZenlevikObjectSelectionDialog
{
	public ZenlevikWebActionSelectionDialog(Shell shell, IModelContext context, boolean multipleSelection)
	{
		super(shell, context, CommonZenlevikTypes.WEBACTION, multipleSelection);
	}

	/**
	 * The context's web actions and those of the providers contributed to the web action provider
	 * point.
	 */
	@Override
	protected List<IZenlevikElement> getElements()
	{
		List<IZenlevikElement> elements = super.getElements();
		for (IExtension extension : ModelExtensionManager.getExtensionDefinitions("org.zenlevik.ui.zenlevikWebActionProvider"))
		{
			try
			{
				ZenlevikWebActionProvider provider = (ZenlevikWebActionProvider) ModelExtensionManager.getExecutableExtension(extension);
				elements.addAll(provider.getWebActions(getContext(), null, new NullProgressMonitor()));
			}
			catch (CoreException e)
			{
				// A failing provider is logged and skipped, and the rest still contribute.
				// Provider actions are appended without the duplicate check the base class uses
				// for project objects.
				ZenlevikCoreUIPlugin.getDefault().logError("Cannot list the commands of " + extension.getUniqueIdentifier(), e);
			}
		}
		return elements;
	}
}
