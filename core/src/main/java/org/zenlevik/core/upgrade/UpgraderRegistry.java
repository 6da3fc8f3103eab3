package org.zenlevik.core.upgrade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Version;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.wtp.FacetedProjectAdapter;

/**
 * The upgraders declared on the extension point org.zenlevik.core.upgraders, and the run of those
 * that a project needs when one of its facets moves to a newer version.
 */
public class UpgraderRegistry
{
	public static final String EXTENSION_POINT = ZenlevikCorePlugin.PLUGIN_ID + ".upgraders"; //$NON-NLS-1$

	private static UpgraderRegistry instance;

	private final List<UpgraderDescriptor> descriptors;

	public UpgraderRegistry(List<UpgraderDescriptor> descriptors)
	{
		this.descriptors = descriptors;
	}

	public static synchronized UpgraderRegistry getInstance()
	{
		if (instance == null)
		{
			List<UpgraderDescriptor> descriptors = new ArrayList<UpgraderDescriptor>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT))
			{
				descriptors.add(new UpgraderDescriptor(element));
			}
			instance = new UpgraderRegistry(descriptors);
		}
		return instance;
	}

	/**
	 * The upgraders of the facet for the versions after fromVersion (null: every version) up to
	 * toVersion, the oldest version first. Upgraders of one version keep the order they are
	 * declared in.
	 */
	public List<UpgraderDescriptor> getUpgraders(String facetId, String fromVersion, String toVersion)
	{
		Version from = fromVersion == null ? null : Version.parseVersion(fromVersion);
		Version to = Version.parseVersion(toVersion);
		List<UpgraderDescriptor> upgraders = new ArrayList<UpgraderDescriptor>();
		for (UpgraderDescriptor descriptor : descriptors)
		{
			if (descriptor.getFacetId().equals(facetId) && descriptor.getVersion().compareTo(to) <= 0
					&& (from == null || descriptor.getVersion().compareTo(from) > 0))
			{
				upgraders.add(descriptor);
			}
		}
		Collections.sort(upgraders, new Comparator<UpgraderDescriptor>()
		{
			public int compare(UpgraderDescriptor a, UpgraderDescriptor b)
			{
				return a.getVersion().compareTo(b.getVersion());
			}
		});
		return upgraders;
	}

	/**
	 * Runs the upgraders of the facet from fromVersion to toVersion over the project, one version
	 * after the other: the pre-installation steps of the version's upgraders, then their
	 * post-installation steps.
	 */
	public void upgrade(IProject project, String facetId, String fromVersion, String toVersion, IProgressMonitor monitor) throws CoreException
	{
		List<UpgraderDescriptor> upgraders = getUpgraders(facetId, fromVersion, toVersion);
		FacetedProjectAdapter adapter = new FacetedProjectAdapter(project);
		try
		{
			for (int start = 0, end; start < upgraders.size(); start = end)
			{
				Version version = upgraders.get(start).getVersion();
				for (end = start; end < upgraders.size() && upgraders.get(end).getVersion().equals(version); end++)
				{
					upgraders.get(end).getUpgrader().preFacetInstallation(project, adapter, monitor);
				}
				for (int i = start; i < end; i++)
				{
					upgraders.get(i).getUpgrader().postFacetInstallation(project, adapter, monitor);
				}
			}
		}
		finally
		{
			UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.clear();
		}
	}
}
