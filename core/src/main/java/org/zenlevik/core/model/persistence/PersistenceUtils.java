package org.zenlevik.core.model.persistence;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.filesystem.FileSystemPersistenceProvider;

/**
 * Stores cores in files of their own.
 */
public final class PersistenceUtils
{
	private PersistenceUtils()
	{
	}

	/**
	 * Saves the core as a new file name.extension (the extension of its type) in the workspace
	 * folder (a core owned by another stays owned by it, from another file) and indexes it.
	 */
	public static void create(Core core, IPath folder, String name) throws PersistenceException
	{
		String extension = FileSystemPersistenceProvider.getFileExtension(core.getZenlevikType());
		URI uri = URI.createPlatformResourceURI(folder.append(name).addFileExtension(extension).toString(), true);
		ResourceSet set = core.eResource() != null && core.eResource().getResourceSet() != null ? core.eResource().getResourceSet() : null;
		Resource resource = set == null ? null : set.createResource(uri);
		if (resource == null)
		{
			resource = FileSystemPersistenceProvider.createResourceSet().createResource(uri);
			if (set != null)
			{
				set.getResources().add(resource);
			}
		}
		resource.getContents().add(core);
		try
		{
			resource.save(null);
		}
		catch (IOException e)
		{
			throw new PersistenceException(e);
		}
		PersistenceManager.getProvider().index(core);
	}
}
