/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Asks for a connection of one of several types; each type has its own request, which follows this one's
 * type, ends, location and extended data.
 */
public class CreateUnspecifiedTypeConnectionRequest extends CreateConnectionRequest
{
    private final List elementTypes;

    private final boolean useModelingAssistantService;

    private final PreferencesHint preferencesHint;

    private final Map requests = new LinkedHashMap();

    public CreateUnspecifiedTypeConnectionRequest(List elementTypes, boolean useModelingAssistantService,
            PreferencesHint preferencesHint)
    {
        this.elementTypes = new ArrayList(elementTypes);
        this.useModelingAssistantService = useModelingAssistantService;
        this.preferencesHint = preferencesHint;
    }

    public List getElementTypes()
    {
        return elementTypes;
    }

    public boolean useModelingAssistantService()
    {
        return useModelingAssistantService;
    }

    public PreferencesHint getPreferencesHint()
    {
        return preferencesHint;
    }

    public CreateConnectionRequest getRequestForType(IElementType type)
    {
        CreateConnectionRequest request = (CreateConnectionRequest) requests.get(type);
        if (request == null)
        {
            request = new CreateConnectionViewAndElementRequest(type, preferencesHint);
            requests.put(type, request);
        }
        request.setType(getType());
        request.setSourceEditPart(getSourceEditPart());
        request.setTargetEditPart(getTargetEditPart());
        request.setLocation(getLocation());
        request.setExtendedData(getExtendedData());
        return request;
    }

    public void setSourceEditPart(EditPart part)
    {
        super.setSourceEditPart(part);
    }

    public void setTargetEditPart(EditPart part)
    {
        super.setTargetEditPart(part);
    }
}
