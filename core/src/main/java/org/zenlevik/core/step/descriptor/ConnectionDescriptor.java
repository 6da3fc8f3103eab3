package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One kind of outgoing connection of a step: a Step reference of the step (or of an element it
 * holds) and the label of the connection.
 */
public class ConnectionDescriptor extends AbstractDescriptor
{
	public ConnectionDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getFeatureName()
	{
		return attribute("featureName"); //$NON-NLS-1$
	}

	public LabelDescriptor getLabel()
	{
		IConfigurationElement label = child("label"); //$NON-NLS-1$
		return label == null ? null : DiagramDescriptor.label(label, getContributorId());
	}
}
