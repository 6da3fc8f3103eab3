/*
 * Base of the step delegates: each accessor reads or writes one named feature through the storage
 * inherited from ZenlevikElementImpl, and getParentAction climbs the containment tree to the
 * owning action.
 */
package org.zenlevik.core.model.action.step.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.impl.ZenlevikElementImpl;
import org.zenlevik.core.model.util.ProxyUnwrappingEList;

/**
 * Base of the step delegates.
 */
public abstract class StepImpl extends ZenlevikElementImpl implements Step
{
	public String getName()
	{
		return (String) get("name"); //$NON-NLS-1$
	}

	public void setName(String name)
	{
		set("name", name); //$NON-NLS-1$
	}

	public String getDescription()
	{
		return (String) get("description"); //$NON-NLS-1$
	}

	public void setDescription(String description)
	{
		set("description", description); //$NON-NLS-1$
	}

	public Language getLanguage()
	{
		return (Language) get("language"); //$NON-NLS-1$
	}

	public void setLanguage(Language language)
	{
		set("language", language); //$NON-NLS-1$
	}

	public String getDescriptorId()
	{
		return (String) get("descriptorId"); //$NON-NLS-1$
	}

	public void setDescriptorId(String fullyQualifiedDescriptorId)
	{
		set("descriptorId", fullyQualifiedDescriptorId); //$NON-NLS-1$
	}

	public boolean isLogExceptionsAndContinue()
	{
		return isTrue("logExceptionsAndContinue"); //$NON-NLS-1$
	}

	public EList<Step> getNextSteps()
	{
		// A new wrapper over the stored nextSteps list on each call; proxies are unwrapped as in
		// the steps lists of actions and container steps.
		return new ProxyUnwrappingEList<Step>(this.<Step> list("nextSteps")); //$NON-NLS-1$
	}

	public Action getParentAction()
	{
		// Starts at the direct container, so a top-level step reaches its action in one step of
		// the walk.
		EObject container = eContainer();
		// Skips every container that is not an Action, so a step nested two container steps deep
		// climbs three levels to reach its action; a step held by no action gives null.
		while (container != null && !(container instanceof Action))
		{
			container = container.eContainer();
		}
		return (Action) container;
	}
}
