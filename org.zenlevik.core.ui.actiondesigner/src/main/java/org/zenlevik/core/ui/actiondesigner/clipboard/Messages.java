/*
 * Supplies localized warning and error texts for the clipboard copy and paste commands; loading
 * the class fills each public static field from the message bundle named below.
 */
package org.zenlevik.core.ui.actiondesigner.clipboard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * NLS matches each field below by name to a key in this bundle.
     */
    private static final String BUNDLE_NAME = "org.zenlevik.core.ui.actiondesigner.clipboard.messages"; //$NON-NLS-1$

    public static String PasteCommand_noContentMessage;
    public static String PasteCommand_invalidContentMessage;
    public static String PasteCommand_invalidTargetMessage;

    public static String CopyCommand_errorCopyingMessage;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}
}
