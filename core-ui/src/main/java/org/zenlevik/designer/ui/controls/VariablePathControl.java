/*
 * Configures the shared text control as a single-line field that holds one chosen element of the
 * variable-path type.
 */
package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;

/**
 * A single-line field holding one variable path.
 */
public class VariablePathControl extends ZenlevikElementTextControl
{
	public VariablePathControl(Composite parent, int style)
	{
		super(parent, style, false, false, CommonZenlevikTypes.VARIABLEPATH);
	}
}
