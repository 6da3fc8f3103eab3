package org.zenlevik.testing.core.steps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.steps.sendemail.SendEmailStep;

class StepTestDataFactoryTest
{
	@Test
	void sampleActionChainsThreeEmailStepsToTheFallbackAddress()
	{
		System.clearProperty("email");
		Action action = StepTestDataFactory.createSampleAction();

		List<Step> steps = action.getSteps();
		assertEquals(3, steps.size());
		assertEquals(steps.get(0), action.getStartStep());
		assertEquals(List.of(steps.get(1)), steps.get(0).getNextSteps());
		assertEquals(List.of(steps.get(2)), steps.get(1).getNextSteps());
		for (Step step : steps)
		{
			SendEmailStep email = (SendEmailStep) ((IDynamicEObject) step).getProxy();
			assertEquals("org.zenlevik.core.steps.sendemail", email.getDescriptorId());
			assertTrue(email.getName().startsWith("SendEmail"));
			assertEquals("null@null.null", email.getFrom().getText());
			assertEquals("null@null.null", email.getTo().getText());
			assertNotSame(email.getFrom(), email.getTo());
			assertTrue(email.getSubject().getText().endsWith(") It worked!"));
			assertTrue(email.getBody().getText().endsWith(") I can't believe it!"));
		}
	}
}
