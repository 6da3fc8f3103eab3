/*
 * Checks that StepRegistry reads step types from a private Eclipse extension registry made inside
 * the test. Core's own plugin.xml, read from the working directory, declares the step extension
 * point. A second contributor adds one step from an XML string. The step must be found under the
 * id qualified by its contributor's name, with its diagram settings read as a number and a list of
 * step ids.
 */
package org.zenlevik.core.step.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.jupiter.api.Test;
import org.zenlevik.core.step.descriptor.StepDescriptor;

class StepRegistryTest
{
	/**
	 * One step, log, with at most one outgoing connection, which may only go to
	 * org.zenlevik.test.stop.
	 */
	private static final String STEPS = "<?xml version=\"1.0\"?><plugin><extension point=\"org.zenlevik.core.step\">" //$NON-NLS-1$
			+ "<step id=\"log\" title=\"Log Message\" container=\"false\"><diagram>" //$NON-NLS-1$
			+ "<connections maxOutgoingConnections=\"1\"><outgoingFilter><validStep stepId=\"org.zenlevik.test.stop\"/></outgoingFilter></connections>" //$NON-NLS-1$
			+ "</diagram></step></extension></plugin>"; //$NON-NLS-1$

	/**
	 * A step type contributed by another bundle to the point core's plugin.xml declares is found
	 * under its fully qualified id, with its diagram settings.
	 */
	@Test
	void readsStepContributedThroughPluginXml() throws Exception
	{
		Object token = new Object();
		// The token created above must also be passed to addContribution and stop, as it is the
		// key to this registry.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		// A relative path, so the test must run with the core module as its working directory.
		try (FileInputStream core = new FileInputStream("plugin.xml")) //$NON-NLS-1$
		{
			registry.addContribution(core, ContributorFactorySimple.createContributor("org.zenlevik.core"), false, "plugin.xml", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		}
		registry.addContribution(new ByteArrayInputStream(STEPS.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("org.zenlevik.test"), false, "steps", null, token); //$NON-NLS-1$ //$NON-NLS-2$

		StepDescriptor descriptor = new StepRegistry(registry).getStepDescriptor("org.zenlevik.test.log"); //$NON-NLS-1$

		assertEquals("Log Message", descriptor.getTitle()); //$NON-NLS-1$
		assertEquals(1, descriptor.getDiagramDescriptor().getConnections().getMaxOutgoingConnectionsAsNumber());
		assertEquals("org.zenlevik.test.stop", descriptor.getDiagramDescriptor().getConnections().getOutgoingFilter().getValidSteps().get(0)); //$NON-NLS-1$
		// The bare id log finds nothing, since steps are known only by their qualified id.
		assertNull(new StepRegistry(registry).getStepDescriptor("log")); //$NON-NLS-1$
		// Stopped with the same token that created the registry.
		registry.stop(token);
	}
}
