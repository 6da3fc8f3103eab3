/*
 * Wraps one tab element of a step's properties sheet, giving its description and a section
 * descriptor for each section child, tagged with the tab's own contributor id.
 */
package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A tab of the properties sheet of a step.
 */
public class PropertiesTabDescriptor extends AbstractDescriptor
{
	public PropertiesTabDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getDescription()
	{
		return attribute("description"); //$NON-NLS-1$
	}

	/**
	 * Builds a new list on each call, in the order children returns them; a tab with no section
	 * children gives an empty list, not null.
	 */
	public List<PropertiesSectionDescriptor> getPropertiesSectionDescriptors()
	{
		List<PropertiesSectionDescriptor> sections = new ArrayList<PropertiesSectionDescriptor>();
		for (IConfigurationElement child : children("section")) //$NON-NLS-1$
		{
			sections.add(new PropertiesSectionDescriptor(child, getContributorId()));
		}
		return sections;
	}
}
