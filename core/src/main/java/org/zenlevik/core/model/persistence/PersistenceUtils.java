package org.zenlevik.core.model.persistence;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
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
	 * folder and indexes it.
	 */
	public static void create(Core core, IPath folder, String name) throws PersistenceException
	{
		String extension = FileSystemPersistenceProvider.getFileExtension(core.getZenlevikType());
		URI uri = URI.createPlatformResourceURI(folder.append(name).addFileExtension(extension).toString(), true);
		Resource resource = FileSystemPersistenceProvider.createResourceSet().createResource(uri);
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
