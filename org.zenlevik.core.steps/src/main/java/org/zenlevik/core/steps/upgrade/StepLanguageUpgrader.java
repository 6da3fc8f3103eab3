/*
 * Sets the language of every step nested anywhere in an action to Groovy. Unlike ActionUpgrader,
 * it does not check for a language feature first. Because upgradeStep always returns true, any
 * action containing at least one step is reported as changed, even if its steps were already
 * Groovy.
 */
package org.zenlevik.core.steps.upgrade;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.upgrade.CoreUpgrader;
import org.zenlevik.core.model.util.DynamicStep;

public class StepLanguageUpgrader extends CoreUpgrader<Action>

{

	@Override
	protected ZenlevikType getZenlevikType()
	{
		return CommonZenlevikTypes.ACTION;
	}

	@Override
	protected boolean upgradeCore(Action action, IProgressMonitor monitor)
	{
		boolean saveFlag = false;
		monitor.subTask(NLS.bind(Messages.StepLanguageUpgrader_taskName, action.getName()));
		for (Iterator<EObject> contentsIterator = action.eAllContents(); contentsIterator.hasNext();)
		{
			EObject current = contentsIterator.next();
			if (current instanceof Step)
			{
				saveFlag |= upgradeStep((Step) current);
			}
		}
		return saveFlag;
	}

	protected boolean upgradeStep(Step step)
	{
		// A DynamicStep is unwrapped, so the language is set on its proxy.
		if (step instanceof DynamicStep)
			step = (Step) ((DynamicStep) step).getProxy();
		step.setLanguage(Language.GROOVY);
		return true;
	}
}
