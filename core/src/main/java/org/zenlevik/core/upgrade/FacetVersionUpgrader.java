/*
 * Lets an upgrader override only the phase it needs; the registry runs pre for all upgraders of
 * one version before any post.
 */
package org.zenlevik.core.upgrade;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

/**
 * Base of the facet version upgraders: both steps do nothing unless overridden.
 */
public abstract class FacetVersionUpgrader implements IFacetVersionUpgrader
{
	/**
	 * Default does nothing, so subclasses may override just one phase.
	 */
	public void preFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor) throws CoreException
	{
	}

	public void postFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor) throws CoreException
	{
	}
}
