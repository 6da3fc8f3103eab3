package org.zenlevik.designer.ui.controls;

import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A composite whose children flow in rows, wrapping at its width.
 */
public class FlowComposite extends Composite
{
	public FlowComposite(Composite parent, int style)
	{
		super(parent, style);
		RowLayout layout = new RowLayout();
		layout.wrap = true;
		setLayout(layout);
	}
}
