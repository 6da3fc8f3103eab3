/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.emf.ui.providers.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.ui.IEditorPart;

/**
 * Lets the providers of the markerNavigationProviders extension point go to a marker.
 */
public class MarkerNavigationService extends Service
{
    private static final MarkerNavigationService INSTANCE = new MarkerNavigationService();

    private MarkerNavigationService()
    {
        super("org.eclipse.gmf.runtime.emf.ui.markerNavigationProviders");
    }

    public static MarkerNavigationService getInstance()
    {
        return INSTANCE;
    }

    public void gotoMarker(final IEditorPart editor, final IMarker marker)
    {
        execute(new IOperation()
        {
            public Object execute(IProvider provider)
            {
                ((IMarkerNavigationProvider) provider).gotoMarker(editor, marker);
                return null;
            }
        });
    }
}
