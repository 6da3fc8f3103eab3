/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Asks to create an element of one of several types; each type has its own create-view-and-element request,
 * which follows this request's location, size and extended data.
 */
public class CreateUnspecifiedTypeRequest extends CreateRequest
{
    private final List elementTypes;

    private final PreferencesHint preferencesHint;

    private final Map requests = new HashMap();

    public CreateUnspecifiedTypeRequest(List elementTypes, PreferencesHint preferencesHint)
    {
        setType(org.eclipse.gef.RequestConstants.REQ_CREATE);
        this.elementTypes = new ArrayList(elementTypes);
        this.preferencesHint = preferencesHint;
    }

    public List getElementTypes()
    {
        return elementTypes;
    }

    public PreferencesHint getPreferencesHint()
    {
        return preferencesHint;
    }

    public CreateRequest getRequestForType(IElementType type)
    {
        CreateRequest request = (CreateRequest) requests.get(type);
        if (request == null)
        {
            request = new CreateViewAndElementRequest(type, preferencesHint);
            requests.put(type, request);
        }
        request.setLocation(getLocation());
        request.setSize(getSize());
        request.setExtendedData(getExtendedData());
        return request;
    }

    public void setLocation(Point location)
    {
        super.setLocation(location);
    }

    public void setSize(Dimension size)
    {
        super.setSize(size);
    }

    public Object getNewObject()
    {
        List created = new ArrayList();
        for (Object request : requests.values())
        {
            created.add(((CreateRequest) request).getNewObject());
        }
        return created;
    }

    public Object getNewObjectType()
    {
        return List.class;
    }
}
