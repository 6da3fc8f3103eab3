/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.properties.views;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The tabbed property sheet of a diagram editor.
 */
public class PropertiesBrowserPage extends TabbedPropertySheetPage
{
    private final ITabbedPropertySheetPageContributor contributor;

    public PropertiesBrowserPage(ITabbedPropertySheetPageContributor contributor)
    {
        super(contributor);
        this.contributor = contributor;
    }

    public ITabbedPropertySheetPageContributor getContributor()
    {
        return contributor;
    }

    public void selectionChanged(IWorkbenchPart part, ISelection selection)
    {
        super.selectionChanged(part, selection);
    }

    public void dispose()
    {
        super.dispose();
    }
}
