package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A label template: text shown for a step, in which ${feature} names a value of the step.
 */
public class LabelDescriptor extends AbstractDescriptor
{
	public LabelDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getViewText()
	{
		return attribute("viewText"); //$NON-NLS-1$
	}

	/**
	 * Whether a text was contributed.
	 */
	public boolean isPopulated()
	{
		return getViewText() != null && getViewText().length() > 0;
	}
}
