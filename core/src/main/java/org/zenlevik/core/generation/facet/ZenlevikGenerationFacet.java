package org.zenlevik.core.generation.facet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaCore;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.GenerationContext;

/**
 * Code generation of a workspace project, which must be an open Java project.
 */
public class ZenlevikGenerationFacet
{
	private final IProject project;

	private GenerationContext generationContext;

	public ZenlevikGenerationFacet(IProject project) throws CoreException
	{
		if (!project.hasNature(JavaCore.NATURE_ID))
		{
			throw new CoreException(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, project.getName() + " is not a Java project")); //$NON-NLS-1$
		}
		this.project = project;
	}

	public GenerationContext getGenerationContext()
	{
		if (generationContext == null)
		{
			generationContext = new GenerationContext(project);
		}
		return generationContext;
	}
}
