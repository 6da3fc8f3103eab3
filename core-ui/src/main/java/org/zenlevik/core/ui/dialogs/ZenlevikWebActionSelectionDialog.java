package org.zenlevik.core.ui.dialogs;

import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;

public class ZenlevikWebActionSelectionDialog extends ZenlevikObjectSelectionDialog
{
	public ZenlevikWebActionSelectionDialog(Shell shell, IModelContext context, boolean multipleSelection)
	{
		super(shell, context, CommonZenlevikTypes.WEBACTION, multipleSelection);
	}
}
