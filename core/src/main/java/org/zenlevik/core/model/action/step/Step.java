package org.zenlevik.core.model.action.step;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikElement;
import org.zenlevik.core.model.action.Action;

/**
 * A step of an action. The step types are interfaces extending this one (see DynamicEPackage).
 */
public interface Step extends ZenlevikElement
{
	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	Language getLanguage();

	void setLanguage(Language language);

	/**
	 * Id of the step descriptor of this step's type.
	 */
	String getDescriptorId();

	void setDescriptorId(String fullyQualifiedDescriptorId);

	boolean isLogExceptionsAndContinue();

	/**
	 * The steps that follow this one.
	 */
	EList<Step> getNextSteps();

	/**
	 * The action owning this step, also for steps nested in container steps.
	 */
	Action getParentAction();
}
