/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.providers.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.IEditorPart;

/**
 * Goes to the model element a problem marker names, in the editor that asked.
 */
public abstract class AbstractModelMarkerNavigationProvider extends AbstractProvider implements IMarkerNavigationProvider
{
    private IEditorPart editor;

    public boolean provides(IOperation operation)
    {
        return true;
    }

    public void gotoMarker(IEditorPart editorPart, IMarker marker)
    {
        this.editor = editorPart;
        doGotoMarker(marker);
    }

    protected IEditorPart getEditor()
    {
        return editor;
    }

    protected abstract void doGotoMarker(IMarker marker);
}
