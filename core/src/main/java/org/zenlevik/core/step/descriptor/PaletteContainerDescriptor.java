/*
 * Describes a palette container from its configuration element, adding three layout flags read
 * through the inherited bool helper to the id, parent, title and images of the base entry.
 */
package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A drawer, stack or group of the palette.
 */
public class PaletteContainerDescriptor extends PaletteEntryDescriptor
{
	public PaletteContainerDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public boolean isStack()
	{
		return bool("stack", false); //$NON-NLS-1$
	}

	public boolean isCollapsible()
	{
		// Unlike the other two flags, this one is given true rather than false as its second
		// argument.
		return bool("collapsible", true); //$NON-NLS-1$
	}

	public boolean isInitallyCollapsed()
	{
		return bool("initiallyCollapsed", false); //$NON-NLS-1$
	}
}
