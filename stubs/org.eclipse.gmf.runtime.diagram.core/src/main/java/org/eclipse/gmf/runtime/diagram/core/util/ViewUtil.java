/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Helpers for views: their semantic element, insertion and removal.
 */
public class ViewUtil
{
    public static final int APPEND = -1;

    /** The element the view shows, resolved; null when it is an unresolvable proxy. */
    public static EObject resolveSemanticElement(View view)
    {
        EObject element = view == null ? null : view.getElement();
        if (element != null && element.eIsProxy())
        {
            element = EcoreUtil.resolve(element, view);
            if (element.eIsProxy())
            {
                return null;
            }
        }
        return element;
    }

    public static void insertChildView(View containerView, View childView, int index, boolean persisted)
    {
        if (childView instanceof Edge)
        {
            Diagram diagram = containerView instanceof Diagram ? (Diagram) containerView : containerView.getDiagram();
            diagram.insertEdge((Edge) childView);
        }
        else if (index == APPEND || index < 0 || index > containerView.getChildren().size())
        {
            containerView.insertChild(childView);
        }
        else
        {
            containerView.insertChildAt(childView, index);
        }
    }

    /** Removes a view with the edges that start or end at it or at its children. */
    public static void destroy(View view)
    {
        for (Object edge : view.getSourceEdges().toArray())
        {
            destroy((View) edge);
        }
        for (Object edge : view.getTargetEdges().toArray())
        {
            destroy((View) edge);
        }
        for (Object child : view.getChildren().toArray())
        {
            destroy((View) child);
        }
        if (view instanceof Edge)
        {
            ((Edge) view).setSource(null);
            ((Edge) view).setTarget(null);
        }
        EcoreUtil.remove(view);
    }
}
