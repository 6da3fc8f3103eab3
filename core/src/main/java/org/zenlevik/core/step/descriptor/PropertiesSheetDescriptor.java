package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The properties sheet of a step: its tabs, which standard tabs it shows and its help.
 */
public class PropertiesSheetDescriptor extends AbstractDescriptor
{
	public PropertiesSheetDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getHelpContextId()
	{
		return attribute("helpContextId"); //$NON-NLS-1$
	}

	public List<PropertiesTabDescriptor> getPropertiesTabDescriptors()
	{
		List<PropertiesTabDescriptor> tabs = new ArrayList<PropertiesTabDescriptor>();
		for (IConfigurationElement child : children("tab")) //$NON-NLS-1$
		{
			tabs.add(new PropertiesTabDescriptor(child, getContributorId()));
		}
		return tabs;
	}

	public boolean isShowAppearanceTab()
	{
		return bool("showAppearanceTab", true); //$NON-NLS-1$
	}

	public boolean isShowGeneralTab()
	{
		return bool("showGeneralTab", true); //$NON-NLS-1$
	}

	public boolean isShowIgnoreExceptionsFlag()
	{
		return bool("showIgnoreExceptionsFlag", true); //$NON-NLS-1$
	}
}
