/*
 * Starts the workspace once for the class in a temporary folder, then checks two factory methods.
 * An action diagram created for an operation must be saved as an .action file in the operation's
 * folder. The sample action must be a chain of three email steps that use the fallback address
 * when no email system property is set.
 */
package org.zenlevik.testing.core.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.steps.sendemail.SendEmailStep;

class StepTestDataFactoryTest
{
	@TempDir
	static File folder;

	@BeforeAll
	static void start() throws Exception
	{
		RunningWorkspace.start(folder);
	}

	@AfterAll
	static void stop() throws Exception
	{
		RunningWorkspace.stop();
	}

	@Test
	void actionDiagramIsWrittenBesideTheOperation() throws Exception
	{
		// The workspace project must exist and be open before PersistenceUtils writes the
		// operation into /Factory/src.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Factory");
		project.create(null);
		project.open(null);
		ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);
		operation.setName("order");
		PersistenceUtils.create(operation, new Path("/Factory/src"), "order");

		Action action = StepTestDataFactory.createActionDiagram(operation, "Submit");

		assertEquals("Submit", action.getName());
		assertTrue(project.getFile("src/Submit.action").exists());
		// The action's resource has a platform resource URI beside the operation's file, not a
		// file URI.
		assertEquals(URI.createPlatformResourceURI("/Factory/src/Submit.action", true), action.eResource().getURI());
	}

	@Test
	void sampleActionChainsThreeEmailStepsToTheFallbackAddress()
	{
		System.clearProperty("email");
		Action action = StepTestDataFactory.createSampleAction();

		List<Step> steps = action.getSteps();
		assertEquals(3, steps.size());
		assertEquals(steps.get(0), action.getStartStep());
		// Each step's only next step is the one after it. The next steps of the last step are not
		// checked.
		assertEquals(List.of(steps.get(1)), steps.get(0).getNextSteps());
		assertEquals(List.of(steps.get(2)), steps.get(1).getNextSteps());
		for (Step step : steps)
		{
			SendEmailStep email = (SendEmailStep) ((IDynamicEObject) step).getProxy();
			assertEquals("org.zenlevik.core.steps.sendemail", email.getDescriptorId());
			assertTrue(email.getName().startsWith("SendEmail"));
			assertEquals("null@null.null", email.getFrom().getText());
			assertEquals("null@null.null", email.getTo().getText());
			// From and to share their text but must be distinct objects.
			assertNotSame(email.getFrom(), email.getTo());
			assertTrue(email.getSubject().getText().endsWith(") It worked!"));
			assertTrue(email.getBody().getText().endsWith(") I can't believe it!"));
		}
	}
}
