package org.zenlevik.eclipse.util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Reads the contributions to the product's extension points.
 */
public final class ModelExtensionManager
{
	private ModelExtensionManager()
	{
	}

	/**
	 * The extensions contributed to the point (full id), none when the point is unknown.
	 */
	public static IExtension[] getExtensionDefinitions(String pointId)
	{
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(pointId);
		return point == null ? new IExtension[0] : point.getExtensions();
	}

	/**
	 * An instance of the class named by the first element of the extension that has a class
	 * attribute.
	 */
	public static Object getExecutableExtension(IExtension extension) throws CoreException
	{
		for (IConfigurationElement element : extension.getConfigurationElements())
		{
			if (element.getAttribute("class") != null) //$NON-NLS-1$
			{
				return element.createExecutableExtension("class"); //$NON-NLS-1$
			}
		}
		throw new CoreException(new Status(IStatus.ERROR, ZenlevikCorePlugin.PLUGIN_ID, extension.getUniqueIdentifier() + ": no class")); //$NON-NLS-1$
	}
}
