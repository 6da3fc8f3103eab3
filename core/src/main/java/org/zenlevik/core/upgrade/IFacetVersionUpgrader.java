package org.zenlevik.core.upgrade;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

/**
 * Upgrades a project to a new version of one of its facets. Upgraders are declared on the
 * extension point org.zenlevik.core.upgraders with the facet and the version they upgrade to.
 */
public interface IFacetVersionUpgrader
{
	/**
	 * Runs before the new facet version is recorded for the project.
	 */
	void preFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor) throws CoreException;

	/**
	 * Runs after the pre-installation step of every upgrader of the same upgrade.
	 */
	void postFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor) throws CoreException;
}
