package org.zenlevik.core.ui.dialogs;

import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;

public class ZenlevikEventSelectionDialog extends ZenlevikObjectSelectionDialog
{
	public ZenlevikEventSelectionDialog(Shell shell, IModelContext context, boolean multipleSelection)
	{
		super(shell, context, CommonZenlevikTypes.WEBEVENT, multipleSelection);
	}
}
