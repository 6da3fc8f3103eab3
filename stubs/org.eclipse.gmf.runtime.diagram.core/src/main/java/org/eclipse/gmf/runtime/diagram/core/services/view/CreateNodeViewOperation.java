/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.View;

public class CreateNodeViewOperation extends CreateViewOperation
{
    private final View containerView;

    /**
     * In GMF the operation also gives out index and persisted through getIndex and isPersisted;
     * this stub has neither getter. So here they reach only execute, and a provider deciding in
     * provides can see only the container, hint and adapters.
     */
    private final int index;

    private final boolean persisted;

    public CreateNodeViewOperation(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
            boolean persisted, PreferencesHint preferencesHint)
    {
        super(semanticAdapter, semanticHint, preferencesHint);
        this.containerView = containerView;
        this.index = index;
        this.persisted = persisted;
    }

    public View getContainerView()
    {
        return containerView;
    }

    public Object execute(IProvider provider)
    {
        return ((IViewProvider) provider).createNode(getSemanticAdapter(), containerView, getSemanticHint(), index, persisted,
                getPreferencesHint());
    }
}
