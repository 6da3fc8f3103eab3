/*
 * Holds a workspace project and builds its GenerationContext lazily, so every caller of
 * getGenerationContext gets one shared context.
 */
package org.zenlevik.core.generation.facet;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.zenlevik.core.generation.GenerationContext;

/**
 * Code generation of a workspace project.
 */
public class ZenlevikGenerationFacet
{
	private final IProject project;

	private GenerationContext generationContext;

	public ZenlevikGenerationFacet(IProject project) throws CoreException
	{
		this.project = project;
	}

	public GenerationContext getGenerationContext()
	{
		// The context is built on the first call only; later calls return that same object for
		// this facet's project.
		if (generationContext == null)
		{
			generationContext = new GenerationContext(project);
		}
		return generationContext;
	}
}
