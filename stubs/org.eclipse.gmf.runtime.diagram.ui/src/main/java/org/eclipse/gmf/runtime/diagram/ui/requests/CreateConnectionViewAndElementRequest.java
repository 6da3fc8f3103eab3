/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * Asks for a new relationship of a type together with its edge.
 */
public class CreateConnectionViewAndElementRequest extends CreateConnectionViewRequest
{
    public CreateConnectionViewAndElementRequest(IElementType elementType, PreferencesHint preferencesHint)
    {
        super(new ConnectionViewDescriptor(new CreateElementRequestAdapter(new CreateRelationshipRequest(null, null, null, elementType)),
                elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint() : null, -1, true, preferencesHint));
    }

    public CreateRelationshipRequest getCreateRelationshipRequest()
    {
        return (CreateRelationshipRequest) ((CreateElementRequestAdapter) getConnectionViewDescriptor().getElementAdapter())
                .getCreateElementRequest();
    }
}
