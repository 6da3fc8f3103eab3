/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * Carries a semantic edit request through GEF to the semantic edit policy; its extended data become request parameters.
 */
public class EditCommandRequestWrapper extends Request
{
    private final IEditCommandRequest editCommandRequest;

    public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest)
    {
        super(RequestConstants.REQ_SEMANTIC_WRAPPER);
        this.editCommandRequest = editCommandRequest;
    }

    public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest, Map extendedData)
    {
        this(editCommandRequest);
        getExtendedData().putAll(extendedData);
    }

    public IEditCommandRequest getEditCommandRequest()
    {
        editCommandRequest.addParameters(getExtendedData());
        return editCommandRequest;
    }
}
