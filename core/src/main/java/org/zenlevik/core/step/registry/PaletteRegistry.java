package org.zenlevik.core.step.registry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.zenlevik.core.step.descriptor.PaletteContainerDescriptor;
import org.zenlevik.core.step.descriptor.PaletteEntryDescriptor;
import org.zenlevik.core.step.descriptor.PaletteToolDescriptor;

/**
 * The palette containers and tools contributed to the extension point org.zenlevik.core.palette.
 */
public class PaletteRegistry
{
	public static final String EXTENSION_POINT = "org.zenlevik.core.palette"; //$NON-NLS-1$

	private static PaletteRegistry systemInstance;

	private final List<PaletteEntryDescriptor> entries = new ArrayList<PaletteEntryDescriptor>();

	public PaletteRegistry(IExtensionRegistry registry)
	{
		if (registry == null || registry.getExtensionPoint(EXTENSION_POINT) == null)
		{
			return;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT))
		{
			if ("container".equals(element.getName())) //$NON-NLS-1$
			{
				entries.add(new PaletteContainerDescriptor(element, null));
			}
			else if ("tool".equals(element.getName())) //$NON-NLS-1$
			{
				entries.add(new PaletteToolDescriptor(element, null));
			}
		}
	}

	public static synchronized PaletteRegistry getSystemInstance()
	{
		if (systemInstance == null)
		{
			systemInstance = new PaletteRegistry(RegistryFactory.getRegistry());
		}
		return systemInstance;
	}

	/**
	 * The entries under the container of the id ("root": the top level), in contribution order;
	 * when recursive, also those under its containers, each container before its entries.
	 */
	public List<PaletteEntryDescriptor> getPaletteEntriesByParent(String parentId, boolean recursive)
	{
		List<PaletteEntryDescriptor> result = new ArrayList<PaletteEntryDescriptor>();
		for (PaletteEntryDescriptor entry : entries)
		{
			if (entry.getParentId().equals(parentId))
			{
				result.add(entry);
				if (recursive && entry instanceof PaletteContainerDescriptor)
				{
					result.addAll(getPaletteEntriesByParent(entry.getId(), true));
				}
			}
		}
		return result;
	}
}
