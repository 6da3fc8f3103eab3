package org.zenlevik.ui.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class EclipseUIUtils
{
	/**
	 * Gives the composite and all controls below it the colours and borders of the toolkit.
	 */
	public static void adaptAllChildren(Composite composite, FormToolkit toolkit)
	{
		toolkit.adapt(composite);
		for (Control child : composite.getChildren())
		{
			if (child instanceof Composite)
			{
				adaptAllChildren((Composite) child, toolkit);
			}
			else
			{
				toolkit.adapt(child, true, true);
			}
		}
		toolkit.paintBordersFor(composite);
	}
}
