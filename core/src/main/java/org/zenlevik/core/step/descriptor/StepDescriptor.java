package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jet.JET2Template;
import org.zenlevik.core.ZenlevikCorePlugin;

/**
 * A step type contributed to the step extension point. Its fully qualified id (contributor
 * namespace and local id) is what steps store as their descriptor id.
 */
public class StepDescriptor extends AbstractDescriptor
{
	public StepDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getId()
	{
		return attribute("id"); //$NON-NLS-1$
	}

	public String getFullyQualifiedId()
	{
		String id = getId();
		return id == null || id.indexOf('.') >= 0 ? id : element.getNamespaceIdentifier() + "." + id; //$NON-NLS-1$
	}

	/**
	 * The default name of a new step.
	 */
	public String getName()
	{
		return attribute("name"); //$NON-NLS-1$
	}

	public String getTitle()
	{
		return attribute("title"); //$NON-NLS-1$
	}

	public String getTitleTooltip()
	{
		return attribute("titleTooltip"); //$NON-NLS-1$
	}

	/**
	 * Whether the step holds other steps.
	 */
	public boolean isContainer()
	{
		return bool("container", false); //$NON-NLS-1$
	}

	public ModelDescriptor getModelDescriptor()
	{
		return new ModelDescriptor(child("model"), getContributorId()); //$NON-NLS-1$
	}

	public DiagramDescriptor getDiagramDescriptor()
	{
		return new DiagramDescriptor(child("diagram"), getContributorId()); //$NON-NLS-1$
	}

	/**
	 * The code template of the step type: the template element without a name, or the one of
	 * the name that another template includes as &lt;step id&gt;|&lt;name&gt;; null when there is none.
	 */
	public JET2Template getTemplate(String name)
	{
		for (IConfigurationElement template : children("template")) //$NON-NLS-1$
		{
			String templateName = template.getAttribute("name"); //$NON-NLS-1$
			if (name == null ? templateName == null : name.equals(templateName))
			{
				try
				{
					return (JET2Template) template.createExecutableExtension("class"); //$NON-NLS-1$
				}
				catch (CoreException e)
				{
					ZenlevikCorePlugin.logger().error(e);
				}
			}
		}
		return null;
	}
}
