/*
 * Facet framework delegate run on a version change: it looks up the currently installed version of
 * the same facet and hands the facet id and both version strings to the shared upgrader registry,
 * which picks and runs the upgraders.
 */
package org.zenlevik.core.upgrade;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * Version-change action of the product's facets: runs the upgraders from the project's installed
 * facet version to the new one.
 */
public class FacetVersionChangeDelegate implements IDelegate
{
	public void execute(IProject project, IProjectFacetVersion version, Object config, IProgressMonitor monitor) throws CoreException
	{
		IFacetedProject facetedProject = ProjectFacetsManager.create(project);
		// A project that is not faceted, or lacks the facet, gives a null start version, so the
		// registry takes every upgrader up to the new version.
		IProjectFacetVersion installed = facetedProject == null ? null : facetedProject.getInstalledVersion(version.getProjectFacet());
		UpgraderRegistry.getInstance().upgrade(project, version.getProjectFacet().getId(),
				installed == null ? null : installed.getVersionString(), version.getVersionString(), monitor);
	}
}
