package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * An entry of the action palette, placed under the container its parentId names ("root" for the
 * top level).
 */
public abstract class PaletteEntryDescriptor extends AbstractDescriptor
{
	public static final String ROOT = "root"; //$NON-NLS-1$

	protected PaletteEntryDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getId()
	{
		return attribute("id"); //$NON-NLS-1$
	}

	public String getParentId()
	{
		String parentId = attribute("parentId"); //$NON-NLS-1$
		return parentId == null ? ROOT : parentId;
	}

	public String getTitle()
	{
		return attribute("title"); //$NON-NLS-1$
	}

	public String getDescription()
	{
		return attribute("description"); //$NON-NLS-1$
	}

	public StepImageDescriptor getSmallImage()
	{
		return image("smallImage"); //$NON-NLS-1$
	}

	public StepImageDescriptor getLargeImage()
	{
		return image("largeImage"); //$NON-NLS-1$
	}

	public boolean getVisible()
	{
		return bool("visible", true); //$NON-NLS-1$
	}
}
