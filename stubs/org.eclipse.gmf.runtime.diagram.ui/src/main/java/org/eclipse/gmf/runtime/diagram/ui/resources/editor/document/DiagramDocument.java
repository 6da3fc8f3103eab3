/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A document whose content is a diagram of an editing domain.
 */
public class DiagramDocument implements IDiagramDocument
{
    private Object content;

    private TransactionalEditingDomain editingDomain;

    public DiagramDocument()
    {
    }

    public DiagramDocument(Object content)
    {
        this.content = content;
    }

    public Diagram getDiagram()
    {
        return content instanceof Diagram ? (Diagram) content : null;
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        return editingDomain;
    }

    public void setEditingDomain(TransactionalEditingDomain editingDomain)
    {
        this.editingDomain = editingDomain;
    }
}
