package org.zenlevik.ui.databinding;

import org.eclipse.swt.widgets.Control;

/**
 * Tells that the model value behind a bound control has changed (or was first shown).
 */
public class ValueChangeEvent
{
	private final String propertyName;
	private final Object value;
	private final Control control;

	public ValueChangeEvent(String propertyName, Object value, Control control)
	{
		this.propertyName = propertyName;
		this.value = value;
		this.control = control;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public Object getValue()
	{
		return value;
	}

	public Control getControl()
	{
		return control;
	}
}
