package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.util.DynamicEPackage;

/**
 * The model of a step type: its Java interface and the dynamic package (a class with a static
 * eINSTANCE) whose EClass of it the step's objects have.
 */
public class ModelDescriptor extends AbstractDescriptor
{
	public ModelDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getStepInterface()
	{
		return attribute("interface"); //$NON-NLS-1$
	}

	/**
	 * The EClass of the step interface, or null when the classes cannot be loaded.
	 */
	public EClass getStepEClass()
	{
		try
		{
			Class<?> stepInterface = loadClass(getStepInterface());
			DynamicEPackage ePackage = (DynamicEPackage) loadClass(attribute("package")).getField("eINSTANCE").get(null); //$NON-NLS-1$ //$NON-NLS-2$
			return (EClass) ePackage.getEClassifier(stepInterface);
		}
		catch (Exception e)
		{
			ZenlevikCorePlugin.logger().error(e);
			return null;
		}
	}
}
