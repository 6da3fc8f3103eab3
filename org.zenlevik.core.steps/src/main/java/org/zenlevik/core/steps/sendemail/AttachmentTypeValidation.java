/*
 * Validates an email attachment's type, accepting only the four attachment type constants of
 * EmailAttachment compared without regard to case. A null or other value yields one failure status
 * carrying the type as its message argument; otherwise success is returned.
 */
package org.zenlevik.core.steps.sendemail;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

public class AttachmentTypeValidation extends AbstractModelConstraint
{
	/**
	 * Validate Attachment type
	 * 
	 * @see org.eclipse.emf.validation.AbstractModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
	 */
	@Override
	public IStatus validate(IValidationContext ctx)
	{
		EmailAttachment obj= (EmailAttachment) ctx.getTarget();
		String attachmentType= obj.getAttachmentType();
		List<IStatus> result= new ArrayList<IStatus>();
		// Null is checked first so equalsIgnoreCase is never called on null; for example
		// "local_file" passes if it matches the local file constant ignoring case.
		if ((attachmentType == null)
				|| (!attachmentType.equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_CONTENT_VARIABLE)
						&& !attachmentType.equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_LOCAL_FILE)
						&& !attachmentType.equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_PATH_VARIABLE)
						&& !attachmentType.equalsIgnoreCase(EmailAttachment.ATTACHMENT_TYPE_SERVER_FILE)))
		{
			// The type itself is passed as the argument for the constraint's failure message, and
			// may be null.
			result.add(ctx.createFailureStatus(attachmentType));
		}
		// An empty list means the type matched one of the constants.
		if (result.size() == 0)
			return ctx.createSuccessStatus();
		if (result.size() == 1)
			return result.get(0);
		return ConstraintStatus.createMultiStatus(ctx, Messages.AttachmentTypeValidation_ATTACHEMENT_TYPE_VALIDATION,
				new Object[0], result);
	}

}
