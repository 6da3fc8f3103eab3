package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.widgets.Composite;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A read-only field holding a model object of one type (a data store, a query, an operation...),
 * chosen with a chooser button.
 */
public class CoreControl extends ZenlevikElementTextControl
{
	public CoreControl(Composite parent, int style, ZenlevikType type, boolean multiLine)
	{
		super(parent, style, multiLine, false, type);
	}
}
