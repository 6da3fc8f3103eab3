/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Keeps one document per editor input while editors are connected to it: the first connection creates the
 * document, the last disconnection disposes of it.
 */
public abstract class AbstractDocumentProvider implements IDiagramDocumentProvider
{
    private final Map<Object, IDocument> documents = new HashMap<Object, IDocument>();

    private final Map<Object, Integer> connections = new HashMap<Object, Integer>();

    protected abstract IDocument createDocument(Object element) throws CoreException;

    protected abstract void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
            throws CoreException;

    protected void disposeDocument(Object element, IDocument document)
    {
    }

    public synchronized void connect(Object element) throws CoreException
    {
        if (!documents.containsKey(element))
        {
            documents.put(element, createDocument(element));
            connections.put(element, 0);
        }
        connections.put(element, connections.get(element) + 1);
    }

    public synchronized void disconnect(Object element)
    {
        Integer count = connections.get(element);
        if (count == null)
        {
            return;
        }
        if (count > 1)
        {
            connections.put(element, count - 1);
            return;
        }
        connections.remove(element);
        disposeDocument(element, documents.remove(element));
    }

    public synchronized IDocument getDocument(Object element)
    {
        return documents.get(element);
    }

    public IDiagramDocument getDiagramDocument(Object element)
    {
        IDocument document = getDocument(element);
        return document instanceof IDiagramDocument ? (IDiagramDocument) document : null;
    }

    public void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException
    {
        doSaveDocument(monitor, element, document, overwrite);
    }
}
