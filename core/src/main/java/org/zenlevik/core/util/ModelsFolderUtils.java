package org.zenlevik.core.util;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

/**
 * The folder of a workspace project that holds its model files.
 */
public final class ModelsFolderUtils
{
	private ModelsFolderUtils()
	{
	}

	/**
	 * The resources directly in the models folder: the container of the project's model
	 * reference, else the project itself.
	 */
	public static IResource[] getModelsFolderContents(IProject project) throws CoreException
	{
		ICoreReference reference = ReferenceAdapterUtils.getKey(project);
		IContainer folder = project;
		if (reference != null && reference.getResource() instanceof IContainer)
		{
			folder = (IContainer) reference.getResource();
		}
		return folder.members();
	}
}
