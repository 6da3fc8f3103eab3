/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.l10n;

/**
 * The texts of the diagram UI that the project shows.
 */
public final class DiagramUIMessages
{
    public static String Commands_Duplicate_Label = "Duplicate";

    public static String PasteCommand_Label = "Paste";

    private DiagramUIMessages()
    {
    }
}
