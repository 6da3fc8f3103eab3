/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes a view: the subclass creates it, it is put into its container, given its element, type and styles,
 * and then decorated.
 */
public abstract class AbstractViewFactory implements ViewFactory
{
    private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

    public View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
            PreferencesHint hint)
    {
        setPreferencesHint(hint);
        View view = createViewObject();
        view.getStyles().addAll(createStyles(view));
        EObject element = semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
        if (element == null || (containerView != null && element == containerView.getElement() && !requiresElement(view)))
        {
            view.setElement(null);
            if (element != null)
            {
                view.unsetElement();
            }
        }
        else
        {
            view.setElement(element);
        }
        if (semanticHint != null)
        {
            view.setType(semanticHint);
        }
        // inserted once it has its element and type, which the container's edit part reads at once
        if (containerView != null)
        {
            ViewUtil.insertChildView(containerView, view, index, persisted);
        }
        decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
        initializeFromPreferences(view);
        return view;
    }

    /** Whether a view whose element is its container's records that element itself. */
    protected boolean requiresElement(View view)
    {
        return false;
    }

    protected abstract View createViewObject();

    protected List createStyles(View view)
    {
        return new ArrayList();
    }

    protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
            boolean persisted)
    {
    }

    protected void initializeFromPreferences(View view)
    {
    }

    protected ViewService getViewService()
    {
        return ViewService.getInstance();
    }

    protected PreferencesHint getPreferencesHint()
    {
        return preferencesHint;
    }

    protected void setPreferencesHint(PreferencesHint preferencesHint)
    {
        this.preferencesHint = preferencesHint == null ? PreferencesHint.USE_DEFAULTS : preferencesHint;
    }
}
