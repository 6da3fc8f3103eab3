package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.upgrade.FacetVersionUpgrader;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

/**
 * Used by the Zenlevik Eclipse plugin to upgrade Spring version customizations between releases of Zenlevik.
 * 
 * Base class that coordinates the upgrades that affect the designPath. All the
 * upgraders share one map of designPath changes, so that later upgraders see the
 * changes tracked by earlier ones.
 * 
 * If an upgrader is added, then the HashMap in BaseUpgrader_V63 must be passed to
 * it before its preFacetInstallation method is called.
 */
public class BaseUpgrader_V63 extends FacetVersionUpgrader {	
	
	/**
	 * @param iProject reference to project the upgrade is occurring for
	 * @param adapeter reference to the FacetedProjectAdapter for a Faceted Project
	 * @param monitor IProgressMonitor used to display progress
	 */
	@Override
	public void preFacetInstallation(IProject iProject,
			FacetedProjectAdapter adapeter, IProgressMonitor monitor)
			throws CoreException {
		// used to track upgrades that change the designPath
		LinkedHashMap<String, String> designPathChanges = 
			new LinkedHashMap<String, String>();
				
		// Order matters. Every upgrader gets this same insertion-ordered map, so each one sees the
		// path changes recorded by the upgraders before it.
		PackageUpgrader_V63 pkgUpgrader = new PackageUpgrader_V63();
		pkgUpgrader.setDesignPathChanges(designPathChanges);
		// A CoreException from any upgrader stops the ones after it. Each upgrader is a fresh
		// instance, so its cached folders and generation specifications start empty.
		pkgUpgrader.preFacetInstallation(iProject, monitor);
		
		ProjectVariableUpgrader_V63 pvarUpgrader = new ProjectVariableUpgrader_V63();
		pvarUpgrader.setDesignPathChanges(designPathChanges);
		pvarUpgrader.preFacetInstallation(iProject, monitor);
		
		// call to NameUpgrader should use this BaseUpgrader_V63 designPathChanges Map
		// NameUpgrader requires the the upgraders that change the designPath like
		// PackageUpgrader to run before it
		NameUpgrader_V63 nameUpgrader = new NameUpgrader_V63();
		nameUpgrader.setDesignPathChanges(designPathChanges);
		nameUpgrader.preFacetInstallation(iProject, monitor);

		// The JSP upgrader rewrites designPath attributes from the map, so it runs after the
		// package, variable and name upgraders have added their changes.
		JSPUpgrader_V63 jspUpgrader = new JSPUpgrader_V63();
		jspUpgrader.setDesignPathChanges(designPathChanges);
		jspUpgrader.preFacetInstallation(iProject, monitor);
		
		MultiActionUpgrader actionUpgrader = new MultiActionUpgrader();
		actionUpgrader.setDesignPathChanges(designPathChanges);
		actionUpgrader.preFacetInstallation(iProject, monitor);
	}	
}
