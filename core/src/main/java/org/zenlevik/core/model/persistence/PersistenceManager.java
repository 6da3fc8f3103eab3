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
				Standalone.registerAdapters();
			}
		}
		return provider;
	}

	/**
	 * Without OSGi the adapters extension of plugin.xml is not read: the reference adapters are
	 * registered with the adapter manager directly.
	 */
	private static class Standalone
	{
		static void registerAdapters()
		{
			ReferenceAdapterFactory factory = new ReferenceAdapterFactory();
			org.eclipse.core.internal.runtime.AdapterManager.getDefault().registerAdapters(factory, IZenlevikElement.class);
			org.eclipse.core.internal.runtime.AdapterManager.getDefault().registerAdapters(factory, IResource.class);
		}
	}
}
