package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A palette tool creating steps of one type.
 */
public class PaletteToolDescriptor extends PaletteEntryDescriptor
{
	public PaletteToolDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	/**
	 * The fully qualified id of the step type.
	 */
	public String getStepId()
	{
		return attribute("stepId"); //$NON-NLS-1$
	}
}
