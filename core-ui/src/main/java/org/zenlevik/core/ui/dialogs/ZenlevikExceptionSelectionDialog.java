/*
 * Selection dialog limited to exception elements: those of the context and, in a design context
 * with an element, the project's exception objects, through the unchanged base listing.
 */
package org.zenlevik.core.ui.dialogs;

import org.eclipse.swt.widgets.Shell;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;

public class ZenlevikExceptionSelectionDialog extends ZenlevikObjectSelectionDialog
{
	public ZenlevikExceptionSelectionDialog(Shell shell, IModelContext context, boolean multipleSelection)
	{
		super(shell, context, CommonZenlevikTypes.EXCEPTION, multipleSelection);
	}
}
