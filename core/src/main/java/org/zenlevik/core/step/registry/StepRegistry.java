package org.zenlevik.core.step.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.step.descriptor.StepDescriptor;

/**
 * The step types contributed to the extension point org.zenlevik.core.step, by fully qualified
 * id.
 */
public class StepRegistry
{
	public static final String EXTENSION_POINT = "org.zenlevik.core.step"; //$NON-NLS-1$

	private static StepRegistry systemInstance;

	private final Map<String, StepDescriptor> descriptors = new LinkedHashMap<String, StepDescriptor>();

	/**
	 * Reads the step types contributed to the registry.
	 */
	public StepRegistry(IExtensionRegistry registry)
	{
		if (registry == null || registry.getExtensionPoint(EXTENSION_POINT) == null)
		{
			return;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT))
		{
			if ("step".equals(element.getName())) //$NON-NLS-1$
			{
				StepDescriptor descriptor = new StepDescriptor(element, null);
				descriptors.put(descriptor.getFullyQualifiedId(), descriptor);
			}
		}
	}

	/**
	 * The registry of the running platform.
	 */
	public static synchronized StepRegistry getSystemInstance()
	{
		if (systemInstance == null)
		{
			systemInstance = new StepRegistry(RegistryFactory.getRegistry());
		}
		return systemInstance;
	}

	/**
	 * The step type of the fully qualified id, or null when it names none.
	 */
	public StepDescriptor getStepDescriptor(String fullyQualifiedId)
	{
		return fullyQualifiedId == null ? null : descriptors.get(fullyQualifiedId);
	}

	/**
	 * The type of a step (its proxy or delegate): the one its descriptor id names, else the one
	 * whose model interface the step implements.
	 */
	public StepDescriptor getStepDescriptor(Step step)
	{
		Step delegate = (Step) EMFCommandUtils.convertProxyToDelegate(step);
		StepDescriptor descriptor = getStepDescriptor(delegate.getDescriptorId());
		if (descriptor != null)
		{
			return descriptor;
		}
		Class<?> type = delegate.eClass().getInstanceClass();
		for (StepDescriptor candidate : descriptors.values())
		{
			if (type != null && type.getName().equals(candidate.getModelDescriptor().getStepInterface()))
			{
				return candidate;
			}
		}
		return null;
	}

	public List<StepDescriptor> getStepDescriptors()
	{
		return new ArrayList<StepDescriptor>(descriptors.values());
	}
}
