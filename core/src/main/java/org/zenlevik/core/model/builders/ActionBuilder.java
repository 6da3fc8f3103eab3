package org.zenlevik.core.model.builders;

import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;

/**
 * Builds an action; the steps given are chained in order, the first being the start step.
 */
public class ActionBuilder extends ZenlevikElementBuilder<Action>
{
	private Step last;

	protected ActionBuilder(Action action)
	{
		super(action);
	}

	public static ActionBuilder instance()
	{
		return new ActionBuilder(ZenlevikModelFactory.createInstance(Action.class));
	}

	public ActionBuilder step(Step step)
	{
		element.getSteps().add(step);
		if (last == null)
		{
			element.setStartStep(step);
		}
		else
		{
			last.getNextSteps().add(step);
		}
		last = step;
		return this;
	}
}
