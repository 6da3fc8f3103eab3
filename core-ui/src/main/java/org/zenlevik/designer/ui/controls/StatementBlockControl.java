package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;

/**
 * Statements (an expression, a script) into which chosen variables are inserted by their path.
 */
public class StatementBlockControl extends ZenlevikElementTextControl
{
	public StatementBlockControl(Composite parent, int style, boolean multiLine, boolean allowsMultipleSelections)
	{
		super(parent, style, multiLine, allowsMultipleSelections, CommonZenlevikTypes.STATEMENTBLOCK);
	}
}
