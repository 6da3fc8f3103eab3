/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * A diagram editor whose diagram comes from the document its document provider keeps for the editor input.
 */
public class DiagramDocumentEditor extends DiagramEditor
{
    private IDiagramDocumentProvider documentProvider;

    public DiagramDocumentEditor(boolean hasFlyoutPalette)
    {
    }

    public IDiagramDocumentProvider getDocumentProvider()
    {
        return documentProvider;
    }

    /** Subclasses choose the document provider for the input. */
    protected void setDocumentProvider(IEditorInput input)
    {
    }

    protected void setDocumentProvider(IDiagramDocumentProvider provider)
    {
        this.documentProvider = provider;
    }

    public void init(IEditorSite site, IEditorInput input) throws PartInitException
    {
        setDocumentProvider(input);
        if (documentProvider == null)
        {
            throw new PartInitException("No document provider for " + input.getName());
        }
        try
        {
            documentProvider.connect(input);
        }
        catch (CoreException e)
        {
            throw new PartInitException(e.getStatus());
        }
        super.init(site, input);
    }

    public IDiagramDocument getDiagramDocument()
    {
        return documentProvider == null || getEditorInput() == null ? null : documentProvider.getDiagramDocument(getEditorInput());
    }

    public Diagram getDiagram()
    {
        IDiagramDocument document = getDiagramDocument();
        return document == null ? super.getDiagram() : document.getDiagram();
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        IDiagramDocument document = getDiagramDocument();
        return document != null && document.getEditingDomain() != null ? document.getEditingDomain() : super.getEditingDomain();
    }

    public void doSave(IProgressMonitor monitor)
    {
        try
        {
            documentProvider.saveDocument(monitor, getEditorInput(), getDiagramDocument(), true);
            getCommandStack().markSaveLocation();
        }
        catch (CoreException e)
        {
            throw new IllegalStateException(e.getStatus().getMessage(), e);
        }
    }

    public void dispose()
    {
        if (documentProvider != null && getEditorInput() != null)
        {
            documentProvider.disconnect(getEditorInput());
        }
        super.dispose();
    }
}
