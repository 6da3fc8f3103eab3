/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;

/**
 * The edit domain of a diagram editor.
 */
public class DiagramEditDomain extends DefaultEditDomain
{
    public DiagramEditDomain(IEditorPart editorPart)
    {
        super(editorPart);
    }
}
