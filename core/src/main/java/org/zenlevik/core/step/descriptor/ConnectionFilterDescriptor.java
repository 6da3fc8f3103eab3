package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The step types a connection may lead to.
 */
public class ConnectionFilterDescriptor extends AbstractDescriptor
{
	public ConnectionFilterDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	/**
	 * Whether a filter was contributed at all.
	 */
	public boolean isConfigured()
	{
		return element != null;
	}

	/**
	 * Whether it names any step type.
	 */
	public boolean isPopulated()
	{
		return !getValidSteps().isEmpty();
	}

	/**
	 * The fully qualified ids of the step types allowed.
	 */
	public List<String> getValidSteps()
	{
		List<String> ids = new ArrayList<String>();
		for (IConfigurationElement step : children("validStep")) //$NON-NLS-1$
		{
			ids.add(step.getAttribute("stepId")); //$NON-NLS-1$
		}
		return ids;
	}
}
