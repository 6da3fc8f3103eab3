package org.zenlevik.core.upgrade;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.osgi.framework.Version;

/**
 * An upgrader declared on the extension point org.zenlevik.core.upgraders: the facet it upgrades,
 * the facet version it upgrades to and its class, created on first use.
 */
public class UpgraderDescriptor
{
	private final String facetId;

	private final Version version;

	private final IConfigurationElement element;

	private IFacetVersionUpgrader upgrader;

	public UpgraderDescriptor(IConfigurationElement element)
	{
		this(element.getAttribute("facet"), element.getAttribute("version"), element, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public UpgraderDescriptor(String facetId, String version, IFacetVersionUpgrader upgrader)
	{
		this(facetId, version, null, upgrader);
	}

	private UpgraderDescriptor(String facetId, String version, IConfigurationElement element, IFacetVersionUpgrader upgrader)
	{
		this.facetId = facetId;
		this.version = Version.parseVersion(version);
		this.element = element;
		this.upgrader = upgrader;
	}

	public String getFacetId()
	{
		return facetId;
	}

	public Version getVersion()
	{
		return version;
	}

	public IFacetVersionUpgrader getUpgrader() throws CoreException
	{
		if (upgrader == null)
		{
			upgrader = (IFacetVersionUpgrader) element.createExecutableExtension("class"); //$NON-NLS-1$
		}
		return upgrader;
	}
}
