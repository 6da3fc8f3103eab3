/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Asks for a new element of a type together with its view.
 */
public class CreateViewAndElementRequest extends CreateViewRequest
{
    public CreateViewAndElementRequest(IElementType elementType, PreferencesHint preferencesHint)
    {
        super(new ViewAndElementDescriptor(new CreateElementRequestAdapter(new CreateElementRequest((org.eclipse.emf.transaction.TransactionalEditingDomain) null, null, elementType)),
                Node.class, elementType instanceof IHintedType ? ((IHintedType) elementType).getSemanticHint() : null, preferencesHint));
    }

    public ViewAndElementDescriptor getViewAndElementDescriptor()
    {
        return (ViewAndElementDescriptor) getViewDescriptors().get(0);
    }

    public static class ViewAndElementDescriptor extends ViewDescriptor
    {
        public ViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter, Class viewKind, String semanticHint,
                PreferencesHint preferencesHint)
        {
            super(requestAdapter, viewKind, semanticHint, -1, true, preferencesHint);
        }

        public CreateElementRequestAdapter getCreateElementRequestAdapter()
        {
            return (CreateElementRequestAdapter) getElementAdapter();
        }
    }
}
