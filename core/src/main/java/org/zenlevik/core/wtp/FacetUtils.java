/*
 * Static helper that tells whether a workspace project has a given facet, delegating to the facet
 * framework.
 */
package org.zenlevik.core.wtp;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.common.project.facet.core.FacetedProjectFramework;

/**
 * Facet queries on workspace projects.
 */
public final class FacetUtils
{
	private FacetUtils()
	{
	}

	public static boolean hasProjectFacet(IProject project, String facetId) throws CoreException
	{
		// A CoreException from the framework passes straight to the caller.
		return FacetedProjectFramework.hasProjectFacet(project, facetId);
	}
}
