package org.zenlevik.ui.databinding.table;

import org.eclipse.swt.events.SelectionEvent;

/**
 * What a button of a bound list does to the list.
 */
public interface ButtonListener
{
	void widgetSelected(SelectionEvent event, BoundList list);
}
