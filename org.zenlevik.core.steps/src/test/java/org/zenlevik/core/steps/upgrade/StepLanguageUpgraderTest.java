/*
 * Checks that StepLanguageUpgrader sets every step of the given actions to Groovy, nested steps
 * included, and writes only the actions that have steps. A helper builds each action in a resource
 * under the temporary folder. The result is verified by loading the saved file again into a new
 * resource.
 */
package org.zenlevik.core.steps.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.Arrays;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.steps.StepPackage;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.iterator.IteratorStep;

class StepLanguageUpgraderTest
{
	@TempDir
	File folder;

	/**
	 * Places the action in an XMI resource named after it in the temporary folder without saving
	 * it, so any file present afterwards was written by the upgrader.
	 */
	private Action action(String name, Step... steps)
	{
		Action action = ZenlevikModelFactory.createInstance(Action.class);
		action.setName(name);
		action.getSteps().addAll(Arrays.asList(steps));
		Resource resource = new XMIResourceImpl(URI.createFileURI(new File(folder, name + ".action").getPath()));
		resource.getContents().add(action);
		return action;
	}

	@Test
	void setsEveryStepToGroovyAndSavesOnlyTheActionsThatHaveSteps() throws Exception
	{
		DecisionStep decision = StepPackage.eINSTANCE.createDynamicEObjectProxy(DecisionStep.class);
		decision.setLanguage(Language.JAVA);
		IteratorStep loop = StepPackage.eINSTANCE.createDynamicEObjectProxy(IteratorStep.class);
		loop.setLanguage(Language.JAVA);
		GroovyStep script = StepPackage.eINSTANCE.createDynamicEObjectProxy(GroovyStep.class);
		script.setLanguage(Language.JAVA);
		// The script sits inside the loop, so the order action holds three steps in total, one of
		// them nested.
		loop.getSteps().add(script);
		Action order = action("order", decision, loop);
		Action empty = action("empty");

		new StepLanguageUpgrader().upgrade(Arrays.asList(order, empty), new NullProgressMonitor());

		Resource saved = new XMIResourceImpl(order.eResource().getURI());
		saved.load(null);
		int steps = 0;
		// The count grows in the loop's update clause; ending at 3 shows that StepIterator also
		// reaches the script inside the loop.
		for (StepIterator i = new StepIterator((Action) saved.getContents().get(0)); i.hasNext(); steps++)
		{
			assertEquals(Language.GROOVY, i.next().getLanguage());
		}
		assertEquals(3, steps);
		// The action with no steps was never saved.
		assertFalse(new File(folder, "empty.action").exists());
	}
}
