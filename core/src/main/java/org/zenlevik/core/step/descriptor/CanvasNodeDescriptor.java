package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The node of a step on the canvas: its initializers, its tooltip and the class drawing a richer
 * tooltip.
 */
public class CanvasNodeDescriptor extends AbstractDescriptor
{
	public CanvasNodeDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public List<InitializerDescriptor> getInitializers()
	{
		List<InitializerDescriptor> initializers = new ArrayList<InitializerDescriptor>();
		for (IConfigurationElement child : children("initializer")) //$NON-NLS-1$
		{
			initializers.add(new InitializerDescriptor(child, getContributorId()));
		}
		return initializers;
	}

	public LabelDescriptor getToolTip()
	{
		return new LabelDescriptor(child("toolTip"), getContributorId()); //$NON-NLS-1$
	}

	public Object getToolTipFigureProviderInstance()
	{
		return instance("toolTipFigureProvider"); //$NON-NLS-1$
	}
}
