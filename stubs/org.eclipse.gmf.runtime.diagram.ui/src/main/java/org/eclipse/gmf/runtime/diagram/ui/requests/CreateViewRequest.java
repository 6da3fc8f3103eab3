/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Asks a container edit part for new views, one for each descriptor.
 */
public class CreateViewRequest extends CreateRequest
{
    private final List descriptors;

    public CreateViewRequest(ViewDescriptor descriptor)
    {
        this(Collections.singletonList(descriptor));
    }

    public CreateViewRequest(List descriptors)
    {
        setType(org.eclipse.gef.RequestConstants.REQ_CREATE);
        this.descriptors = new ArrayList(descriptors);
    }

    public List getViewDescriptors()
    {
        return descriptors;
    }

    public Object getNewObject()
    {
        return descriptors;
    }

    public Object getNewObjectType()
    {
        return List.class;
    }

    /**
     * What view to make: of which element, kind and type, where; once made, it adapts to the view.
     */
    public static class ViewDescriptor implements IAdaptable
    {
        private final IAdaptable elementAdapter;

        private final Class viewKind;

        private final String semanticHint;

        private final int index;

        private final boolean persisted;

        private final PreferencesHint preferencesHint;

        private View view;

        public ViewDescriptor(IAdaptable elementAdapter, Class viewKind, String semanticHint, int index, boolean persisted,
                PreferencesHint preferencesHint)
        {
            this.elementAdapter = elementAdapter;
            this.viewKind = viewKind;
            this.semanticHint = semanticHint;
            this.index = index;
            this.persisted = persisted;
            this.preferencesHint = preferencesHint;
        }

        public ViewDescriptor(IAdaptable elementAdapter, PreferencesHint preferencesHint)
        {
            this(elementAdapter, Node.class, null, -1, true, preferencesHint);
        }

        public IAdaptable getElementAdapter()
        {
            return elementAdapter;
        }

        public Class getViewKind()
        {
            return viewKind;
        }

        public String getSemanticHint()
        {
            return semanticHint;
        }

        public int getIndex()
        {
            return index;
        }

        public boolean isPersisted()
        {
            return persisted;
        }

        public PreferencesHint getPreferencesHint()
        {
            return preferencesHint;
        }

        public void setView(View view)
        {
            this.view = view;
        }

        public Object getAdapter(Class adapter)
        {
            return view != null && adapter.isInstance(view) ? view : null;
        }
    }
}
