/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;

public class PasteViewRequest extends Request
{
    private final ICustomData[] data;

    public PasteViewRequest(ICustomData[] data)
    {
        super(RequestConstants.REQ_PASTE);
        this.data = data;
    }

    public ICustomData[] getData()
    {
        return data;
    }
}
