package org.zenlevik.core.model.upgrade;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.upgrade.FacetUpgradeException;
import org.zenlevik.core.upgrade.FacetVersionUpgrader;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

/**
 * Upgrades, after the facet version is installed, every core of one type in the model project
 * and saves those that changed.
 */
public abstract class CoreUpgrader<T extends Core> extends FacetVersionUpgrader
{
	/**
	 * The type of the cores to upgrade.
	 */
	protected abstract ZenlevikType getZenlevikType();

	/**
	 * Upgrades one core; true when it changed and must be saved.
	 */
	protected abstract boolean upgradeCore(T core, IProgressMonitor monitor) throws PersistenceException;

	@Override
	public void postFacetInstallation(IProject project, FacetedProjectAdapter adapter, IProgressMonitor monitor) throws CoreException
	{
		ICoreReference reference = ReferenceAdapterUtils.getKey(project);
		if (reference == null || !(reference.dereference() instanceof Project))
		{
			return;
		}
		try
		{
			upgrade((Project) reference.dereference(), monitor);
		}
		catch (PersistenceException e)
		{
			throw new FacetUpgradeException(project.getName() + ": " + e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Upgrades the cores of the type that the persistence index knows in the project.
	 */
	@SuppressWarnings("unchecked")
	public void upgrade(Project project, IProgressMonitor monitor) throws PersistenceException
	{
		upgrade((List<T>) (List<?>) PersistenceManager.getProvider().getSearchProvider().findByProjectAndType(project,
				new ZenlevikType[] { getZenlevikType() }), monitor);
	}

	/**
	 * Upgrades the cores and saves those that changed.
	 */
	public void upgrade(List<T> cores, IProgressMonitor monitor) throws PersistenceException
	{
		for (T core : cores)
		{
			if (upgradeCore(core, monitor))
			{
				core.save();
			}
		}
	}
}
