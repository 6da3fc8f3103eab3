package org.zenlevik.core.model.action;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.web.Conversation;

/**
 * A flow of steps; the root of an .action file. Its step list and start step hold the step
 * delegates; proxies given to them are stored as their delegates.
 */
public interface Action extends Core
{
	EList<Step> getSteps();

	Step getStartStep();

	void setStartStep(Step step);

	/**
	 * Whether the action runs in a new transaction.
	 */
	boolean isTransactional();

	/**
	 * The conversation owning this action, or null.
	 */
	Conversation getConversation();

	/**
	 * The operation owning this action, or null.
	 */
	ZenlevikServiceOperation getOperation();
}
