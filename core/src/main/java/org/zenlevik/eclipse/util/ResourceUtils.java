package org.zenlevik.eclipse.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Workspace resource helpers.
 */
public final class ResourceUtils
{
	private ResourceUtils()
	{
	}

	/**
	 * Copies a file of the file system into the workspace file, creating its missing folders and
	 * replacing its contents when it exists.
	 */
	public static void copyExternalFile(String osPath, IFile destination, IProgressMonitor monitor) throws CoreException
	{
		createFolders(destination.getParent(), monitor);
		try (InputStream in = new FileInputStream(osPath))
		{
			if (destination.exists())
			{
				destination.setContents(in, IResource.FORCE, monitor);
			}
			else
			{
				destination.create(in, IResource.FORCE, monitor);
			}
		}
		catch (IOException e)
		{
			throw new CoreException(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, osPath, e));
		}
	}

	/**
	 * Creates the folder and its missing parents.
	 */
	public static void createFolders(IContainer container, IProgressMonitor monitor) throws CoreException
	{
		if (container instanceof IFolder && !container.exists())
		{
			createFolders(container.getParent(), monitor);
			((IFolder) container).create(true, true, monitor);
		}
	}
}
