package org.zenlevik.core.generation;

import org.eclipse.core.resources.IProject;

/**
 * What the code emitters of a project's generation share: the workspace project generated from.
 */
public class GenerationContext
{
	private final IProject project;

	public GenerationContext(IProject project)
	{
		this.project = project;
	}

	public IProject getProject()
	{
		return project;
	}
}
