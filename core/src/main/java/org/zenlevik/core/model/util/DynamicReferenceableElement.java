package org.zenlevik.core.model.util;

import org.eclipse.emf.ecore.EClass;
import org.zenlevik.core.model.action.step.ReferenceableStepElement;

/**
 * Delegate of an element owned by a step that others refer to by its id (mappings, exception
 * infos).
 */
public class DynamicReferenceableElement extends DynamicEObject implements ReferenceableStepElement
{
	public DynamicReferenceableElement(EClass eClass)
	{
		super(eClass);
	}

	public String getId()
	{
		return (String) get("id"); //$NON-NLS-1$
	}

	public void setId(String id)
	{
		set("id", id); //$NON-NLS-1$
	}
}
