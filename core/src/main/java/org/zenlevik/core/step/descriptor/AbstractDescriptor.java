package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * Base of the descriptors read from a configuration element of the step and palette extension
 * points; a descriptor built without an element answers its defaults.
 */
public abstract class AbstractDescriptor
{
	protected final IConfigurationElement element;

	private final String contributorId;

	protected AbstractDescriptor(IConfigurationElement element, String contributorId)
	{
		this.element = element;
		this.contributorId = contributorId != null || element == null ? contributorId : element.getContributor().getName();
	}

	/**
	 * The symbolic name of the contributing bundle.
	 */
	public String getContributorId()
	{
		return contributorId;
	}

	protected String attribute(String name)
	{
		return element == null ? null : element.getAttribute(name);
	}

	protected boolean bool(String name, boolean defaultValue)
	{
		String value = attribute(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	protected int integer(String name, int defaultValue)
	{
		String value = attribute(name);
		return value == null || value.trim().length() == 0 ? defaultValue : Integer.parseInt(value.trim());
	}

	protected IConfigurationElement child(String name)
	{
		IConfigurationElement[] children = element == null ? new IConfigurationElement[0] : element.getChildren(name);
		return children.length == 0 ? null : children[0];
	}

	protected List<IConfigurationElement> children(String name)
	{
		List<IConfigurationElement> list = new ArrayList<IConfigurationElement>();
		if (element != null)
		{
			for (IConfigurationElement child : element.getChildren(name))
			{
				list.add(child);
			}
		}
		return list;
	}

	/**
	 * The image at the path the attribute gives, in the contributing bundle; null without one.
	 */
	protected StepImageDescriptor image(String name)
	{
		String location = attribute(name);
		return location == null ? null : new StepImageDescriptor(contributorId, location);
	}

	/**
	 * A new instance of the class the attribute names, or null without one.
	 */
	protected Object instance(String attributeName)
	{
		if (attribute(attributeName) == null)
		{
			return null;
		}
		try
		{
			return element.createExecutableExtension(attributeName);
		}
		catch (CoreException e)
		{
			ZenlevikCorePlugin.logger().error(e);
			return null;
		}
	}

	/**
	 * The class of the name, loaded by the contributing bundle.
	 */
	protected Class<?> loadClass(String className) throws ClassNotFoundException
	{
		Bundle bundle = Platform.isRunning() && contributorId != null ? Platform.getBundle(contributorId) : null;
		if (bundle != null)
		{
			return bundle.loadClass(className);
		}
		return Class.forName(className, true, Thread.currentThread().getContextClassLoader());
	}
}
