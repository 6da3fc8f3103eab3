/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * Asks a view provider for a view of a semantic element.
 */
public abstract class CreateViewOperation implements IOperation
{
    private final IAdaptable semanticAdapter;

    private final String semanticHint;

    private final PreferencesHint preferencesHint;

    protected CreateViewOperation(IAdaptable semanticAdapter, String semanticHint, PreferencesHint preferencesHint)
    {
        this.semanticAdapter = semanticAdapter;
        this.semanticHint = semanticHint;
        this.preferencesHint = preferencesHint;
    }

    public IAdaptable getSemanticAdapter()
    {
        return semanticAdapter;
    }

    public String getSemanticHint()
    {
        return semanticHint;
    }

    public PreferencesHint getPreferencesHint()
    {
        return preferencesHint;
    }
}
