/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.IViewProvider;
import org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A view provider that names a view factory class for each kind of view; it provides a view when it names a
 * class, and the view is made by a new instance of that class.
 */
public abstract class AbstractViewProvider extends AbstractProvider implements IViewProvider
{
    protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind)
    {
        return null;
    }

    protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint)
    {
        return null;
    }

    protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint)
    {
        return null;
    }

    protected EObject getSemanticElement(IAdaptable semanticAdapter)
    {
        if (semanticAdapter == null)
        {
            return null;
        }
        EObject element = (EObject) semanticAdapter.getAdapter(EObject.class);
        if (element != null && element.eIsProxy())
        {
            element = org.eclipse.emf.ecore.util.EcoreUtil.resolve(element, (org.eclipse.emf.ecore.resource.ResourceSet) null);
        }
        return element;
    }

    public boolean provides(IOperation operation)
    {
        if (operation instanceof CreateDiagramViewOperation)
        {
            CreateDiagramViewOperation op = (CreateDiagramViewOperation) operation;
            return getDiagramViewClass(op.getSemanticAdapter(), op.getSemanticHint()) != null;
        }
        if (operation instanceof CreateNodeViewOperation)
        {
            CreateNodeViewOperation op = (CreateNodeViewOperation) operation;
            return getNodeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
        }
        if (operation instanceof CreateEdgeViewOperation)
        {
            CreateEdgeViewOperation op = (CreateEdgeViewOperation) operation;
            return getEdgeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
        }
        return false;
    }

    public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint)
    {
        return (Diagram) create(getDiagramViewClass(semanticAdapter, diagramKind), semanticAdapter, null, diagramKind, -1, true,
                preferencesHint);
    }

    public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
            PreferencesHint preferencesHint)
    {
        return (Node) create(getNodeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter, containerView,
                semanticHint, index, persisted, preferencesHint);
    }

    public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
            PreferencesHint preferencesHint)
    {
        return (Edge) create(getEdgeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter, containerView,
                semanticHint, index, persisted, preferencesHint);
    }

    private static View create(Class factoryClass, IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
            boolean persisted, PreferencesHint preferencesHint)
    {
        if (factoryClass == null)
        {
            return null;
        }
        try
        {
            ViewFactory factory = (ViewFactory) factoryClass.getDeclaredConstructor().newInstance();
            return factory.createView(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("View factory " + factoryClass.getName() + " cannot be made", e);
        }
    }
}
