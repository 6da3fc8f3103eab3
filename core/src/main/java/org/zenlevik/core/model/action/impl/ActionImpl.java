/*
 * Implements Action over CoreImpl's named-feature storage: steps, start step and transactional are
 * read or written by feature name, while the conversation and operation come from the owning
 * container in the model tree.
 */
package org.zenlevik.core.model.action.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.impl.CoreImpl;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.util.ProxyUnwrappingEList;
import org.zenlevik.core.model.web.Conversation;

public class ActionImpl extends CoreImpl implements Action
{
	public EList<Step> getSteps()
	{
		// Each call wraps the stored steps list in a new ProxyUnwrappingEList, so steps added
		// through it are held as their delegates.
		return new ProxyUnwrappingEList<Step>(this.<Step> list("steps")); //$NON-NLS-1$
	}

	public Step getStartStep()
	{
		return (Step) get("startStep"); //$NON-NLS-1$
	}

	/**
	 * A proxy step is turned into its delegate before storing, matching what the steps list holds.
	 */
	public void setStartStep(Step step)
	{
		set("startStep", EMFCommandUtils.convertProxyToDelegate(step)); //$NON-NLS-1$
	}

	public boolean isTransactional()
	{
		return isTrue("transactional"); //$NON-NLS-1$
	}

	public Conversation getConversation()
	{
		Container parent = getParent();
		// Null when the parent is another kind of container or there is no parent.
		return parent instanceof Conversation ? (Conversation) parent : null;
	}

	public ZenlevikServiceOperation getOperation()
	{
		Container parent = getParent();
		return parent instanceof ZenlevikServiceOperation ? (ZenlevikServiceOperation) parent : null;
	}
}
