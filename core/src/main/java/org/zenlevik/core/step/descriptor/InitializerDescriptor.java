package org.zenlevik.core.step.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.step.descriptor.support.IInitializer;

/**
 * How a new step (or an object created for it) is initialized: "assignment" sets the feature to
 * the value, "create" puts a new object of the type the value names into the feature and runs the
 * nested initializers on it, "user" runs the IInitializer class. Set values override the
 * contributed ones.
 */
public class InitializerDescriptor extends AbstractDescriptor
{
	private String type;

	private String feature;

	private String value;

	public InitializerDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
		type = attribute("type"); //$NON-NLS-1$
		feature = attribute("feature"); //$NON-NLS-1$
		value = attribute("value"); //$NON-NLS-1$
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getFeature()
	{
		return feature;
	}

	public void setFeature(String feature)
	{
		this.feature = feature;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getClassName()
	{
		return attribute("class"); //$NON-NLS-1$
	}

	public IInitializer getInitializerInstance()
	{
		return (IInitializer) instance("class"); //$NON-NLS-1$
	}

	/**
	 * A new object of the model interface (or class) the value names, or null when it cannot be
	 * made.
	 */
	public Object getCreateInstance()
	{
		try
		{
			Class<?> type = loadClass(value);
			return type.isInterface() ? ZenlevikModelFactory.createInstance(type) : type.getDeclaredConstructor().newInstance();
		}
		catch (Exception e)
		{
			ZenlevikCorePlugin.logger().error(e);
			return null;
		}
	}

	/**
	 * The nested initializers, run on the created object.
	 */
	public List<InitializerDescriptor> getInitializers()
	{
		List<InitializerDescriptor> initializers = new ArrayList<InitializerDescriptor>();
		for (IConfigurationElement child : children("initializer")) //$NON-NLS-1$
		{
			initializers.add(new InitializerDescriptor(child, getContributorId()));
		}
		return initializers;
	}
}
