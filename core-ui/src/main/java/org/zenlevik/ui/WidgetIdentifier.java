package org.zenlevik.ui;

import org.eclipse.swt.widgets.Widget;

/**
 * Tags widgets with a stable id, so that tests and help can find them.
 */
public class WidgetIdentifier
{
	public static void setID(Widget widget, String id)
	{
		widget.setData(ZenlevikUIConstants.WIDGET_ID_KEY, id);
	}
}
