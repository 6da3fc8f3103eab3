/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Edge;

/**
 * Asks the source and then the target edit part for a new edge between them.
 */
public class CreateConnectionViewRequest extends CreateConnectionRequest
{
    private final ConnectionViewDescriptor descriptor;

    public CreateConnectionViewRequest(ConnectionViewDescriptor descriptor)
    {
        this.descriptor = descriptor;
    }

    public ConnectionViewDescriptor getConnectionViewDescriptor()
    {
        return descriptor;
    }

    public Object getNewObject()
    {
        return descriptor;
    }

    public Object getNewObjectType()
    {
        return Edge.class;
    }

    public static class ConnectionViewDescriptor extends CreateViewRequest.ViewDescriptor
    {
        public ConnectionViewDescriptor(IAdaptable elementAdapter, String semanticHint, int index, boolean persisted,
                PreferencesHint preferencesHint)
        {
            super(elementAdapter, Edge.class, semanticHint, index, persisted, preferencesHint);
        }

        public ConnectionViewDescriptor(IAdaptable elementAdapter, PreferencesHint preferencesHint)
        {
            this(elementAdapter, null, -1, true, preferencesHint);
        }
    }
}
