/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IDiagramDocumentProvider
{
    void connect(Object element) throws CoreException;

    void disconnect(Object element);

    IDocument getDocument(Object element);

    IDiagramDocument getDiagramDocument(Object element);

    void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException;
}
