package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A section of a properties tab of a step.
 */
public class PropertiesSectionDescriptor extends AbstractDescriptor
{
	public PropertiesSectionDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getSectionClassName()
	{
		return attribute("class"); //$NON-NLS-1$
	}
}
