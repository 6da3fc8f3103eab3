/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IWorkbenchPage;

public class WorkbenchPartDescriptor implements IWorkbenchPartDescriptor
{
    private final String partId;

    private final IWorkbenchPage partPage;

    public WorkbenchPartDescriptor(String partId, Class partClass, IWorkbenchPage partPage)
    {
        this.partId = partId;
        this.partPage = partPage;
    }

    public String getPartId()
    {
        return partId;
    }

    public IWorkbenchPage getPartPage()
    {
        return partPage;
    }
}
