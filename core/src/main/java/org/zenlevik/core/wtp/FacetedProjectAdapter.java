package org.zenlevik.core.wtp;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * The facets installed on a workspace project.
 */
public class FacetedProjectAdapter
{
	private final IProject project;

	public FacetedProjectAdapter(IProject project)
	{
		this.project = project;
	}

	/**
	 * The installed version (an IProjectFacetVersion) of the first of the facets that the project
	 * has, or null when it has none of them.
	 */
	public Object getInstalledFacet(String[] facetIds) throws CoreException
	{
		IFacetedProject facetedProject = ProjectFacetsManager.create(project);
		if (facetedProject == null)
		{
			return null;
		}
		for (String facetId : facetIds)
		{
			if (ProjectFacetsManager.isProjectFacetDefined(facetId))
			{
				IProjectFacetVersion version = facetedProject.getInstalledVersion(ProjectFacetsManager.getProjectFacet(facetId));
				if (version != null)
				{
					return version;
				}
			}
		}
		return null;
	}
}
