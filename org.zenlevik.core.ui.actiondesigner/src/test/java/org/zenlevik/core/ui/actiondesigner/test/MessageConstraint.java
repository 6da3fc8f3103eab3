/*
 * Checks that the target object's "message" feature holds a non-empty string, and on failure
 * passes the object's "name" value as the message's only argument.
 */
package org.zenlevik.core.ui.actiondesigner.test;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * A constraint of the tests: a log step needs a message.
 */
public class MessageConstraint extends AbstractModelConstraint
{
	public IStatus validate(IValidationContext ctx)
	{
		EObject step = ctx.getTarget();
		EStructuralFeature message = step.eClass().getEStructuralFeature("message"); //$NON-NLS-1$
		// An object whose class has no message feature passes; a null or empty message, such as
		// "", falls through to the failure status.
		if (message == null || step.eGet(message) != null && ((String) step.eGet(message)).length() > 0)
		{
			return ctx.createSuccessStatus();
		}
		return ctx.createFailureStatus(new Object[] { step.eGet(step.eClass().getEStructuralFeature("name")) }); //$NON-NLS-1$
	}
}
