/*
 * Callback that receives a ValueChangeEvent for a bound control's model value.
 */
package org.zenlevik.ui.databinding;

public interface ValueChangeListener
{
	void valueChange(ValueChangeEvent event);
}
