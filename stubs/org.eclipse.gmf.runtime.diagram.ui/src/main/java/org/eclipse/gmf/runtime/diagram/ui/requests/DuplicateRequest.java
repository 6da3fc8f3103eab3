/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Request;

public class DuplicateRequest extends Request
{
    private List editParts = new ArrayList();

    public DuplicateRequest()
    {
        super(RequestConstants.REQ_DUPLICATE);
    }

    public List getEditParts()
    {
        return editParts;
    }

    public void setEditParts(List editParts)
    {
        this.editParts = editParts;
    }
}
