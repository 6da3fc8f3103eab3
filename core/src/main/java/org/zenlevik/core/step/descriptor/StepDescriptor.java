package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A step type contributed to the step extension point. Its fully qualified id (contributor
 * namespace and local id) is what steps store as their descriptor id.
 */
public class StepDescriptor extends AbstractDescriptor
{
	public StepDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getId()
	{
		return attribute("id"); //$NON-NLS-1$
	}

	public String getFullyQualifiedId()
	{
		String id = getId();
		return id == null || id.indexOf('.') >= 0 ? id : element.getNamespaceIdentifier() + "." + id; //$NON-NLS-1$
	}

	/**
	 * The default name of a new step.
	 */
	public String getName()
	{
		return attribute("name"); //$NON-NLS-1$
	}

	public String getTitle()
	{
		return attribute("title"); //$NON-NLS-1$
	}

	public String getTitleTooltip()
	{
		return attribute("titleTooltip"); //$NON-NLS-1$
	}

	/**
	 * Whether the step holds other steps.
	 */
	public boolean isContainer()
	{
		return bool("container", false); //$NON-NLS-1$
	}

	public ModelDescriptor getModelDescriptor()
	{
		return new ModelDescriptor(child("model"), getContributorId()); //$NON-NLS-1$
	}

	public DiagramDescriptor getDiagramDescriptor()
	{
		return new DiagramDescriptor(child("diagram"), getContributorId()); //$NON-NLS-1$
	}
}
