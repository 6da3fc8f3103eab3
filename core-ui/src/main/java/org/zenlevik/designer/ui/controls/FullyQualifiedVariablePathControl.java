package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;

/**
 * A variable path field whose paths are chosen from the context of a provider, to be written
 * fully qualified.
 */
public class FullyQualifiedVariablePathControl extends VariablePathControl
{
	private final IModelContextProvider contextProvider;

	public FullyQualifiedVariablePathControl(Composite parent, int style, IModelContextProvider contextProvider)
	{
		super(parent, style);
		this.contextProvider = contextProvider;
	}

	public IModelContextProvider getContextProvider()
	{
		return contextProvider;
	}
}
