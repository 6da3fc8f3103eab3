/*
 * Configures the shared text control for the variable-text element type and replaces its default
 * formatter with a wrapping one.
 */
package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.ui.formatter.VariableTextWrappingFormatter;

/**
 * Free text into which chosen variables are inserted as ${...} expressions.
 */
public class VariableTextControl extends ZenlevikElementTextControl
{
	public VariableTextControl(Composite parent, int style, boolean multiLine, boolean allowsMultipleSelections)
	{
		super(parent, style, multiLine, allowsMultipleSelections, CommonZenlevikTypes.VARIABLETEXT);
		// This replaces the VariableFormatter that the parent installs, so every later show()
		// formats through the wrapping formatter.
		setFormatter(new VariableTextWrappingFormatter());
	}
}
