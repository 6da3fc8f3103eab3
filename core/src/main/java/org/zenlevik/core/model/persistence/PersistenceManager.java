package org.zenlevik.core.model.persistence;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;

/**
 * Hands out the persistence provider of the running designer.
 */
public final class PersistenceManager
{
	private static IPersistenceProvider provider;

	private PersistenceManager()
	{
	}

	public static synchronized IPersistenceProvider getProvider()
	{
		if (provider == null)
		{
			provider = new FileSystemPersistenceProvider();
			if (!Platform.isRunning())
			{
				// Without OSGi the adapters extension of plugin.xml is not read.
				ReferenceAdapterFactory factory = new ReferenceAdapterFactory();
				Platform.getAdapterManager().registerAdapters(factory, IZenlevikElement.class);
				Platform.getAdapterManager().registerAdapters(factory, IResource.class);
			}
		}
		return provider;
	}
}
