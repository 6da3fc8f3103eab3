package org.zenlevik.ui.dialogs;

import org.eclipse.core.resources.IContainer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.FilteredResourcesSelectionDialog;

/**
 * A resource selection dialog that lists all resources of its container from the start, before a
 * pattern is typed.
 */
public class EnhancedFilteredResourcesSelectionDialog extends FilteredResourcesSelectionDialog
{
	public EnhancedFilteredResourcesSelectionDialog(Shell shell, boolean multi, IContainer container, int typesMask)
	{
		super(shell, multi, container, typesMask);
		setInitialPattern("**");
	}
}
