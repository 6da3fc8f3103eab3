/*
 * Fills the public static String fields from the messages bundle when the class first loads,
 * matching each field name to a key of the same name.
 */
package org.zenlevik.core.steps.sendemail;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "org.zenlevik.core.steps.sendemail.messages"; //$NON-NLS-1$

    public static String AttachmentTypeValidation_ATTACHEMENT_TYPE_VALIDATION;

    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
