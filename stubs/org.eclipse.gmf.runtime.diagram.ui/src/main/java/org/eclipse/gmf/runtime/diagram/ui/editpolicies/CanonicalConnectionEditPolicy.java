/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the edges of semantic connections in step too: edges whose element is no longer a semantic connection
 * are deleted, and edges are made for the connections that have none.
 */
public abstract class CanonicalConnectionEditPolicy extends CanonicalEditPolicy
{
    protected abstract List getSemanticConnectionsList();

    protected abstract EObject getSourceElement(EObject relationship);

    protected abstract EObject getTargetElement(EObject relationship);

    /**
     * Includes every edge of the diagram, whatever its ends. GMF's default checks the edge's ends
     * against the given children.
     */
    protected boolean shouldIncludeConnection(Edge connector, Collection children)
    {
        return true;
    }

    protected void refreshSemantic()
    {
        List created = new ArrayList(refreshSemanticChildren());
        created.addAll(refreshSemanticConnections());
        makeViewsImmutable(created);
    }

    protected List refreshSemanticConnections()
    {
        List connections = new ArrayList(getSemanticConnectionsList());
        List orphaned = new ArrayList();
        Collection children = getViewObject().getChildren();
        for (Object each : getViewObject().getDiagram().getEdges())
        {
            Edge edge = (Edge) each;
            if (!shouldIncludeConnection(edge, children))
            {
                continue;
            }
            if (connections.contains(edge.getElement()))
            {
                connections.remove(edge.getElement());
            }
            else if (shouldDeleteView(edge))
            {
                orphaned.add(edge);
            }
        }
        deleteViews(orphaned.iterator());
        List created = new ArrayList();
        for (Object each : connections)
        {
            EObject relationship = (EObject) each;
            EditPart source = editPartOf(getSourceElement(relationship));
            EditPart target = editPartOf(getTargetElement(relationship));
            if (source == null || target == null)
            {
                continue;
            }
            CreateConnectionViewRequest request = new CreateConnectionViewRequest(new CreateConnectionViewRequest.ConnectionViewDescriptor(
                    new EObjectAdapter(relationship), getDefaultFactoryHint(), -1, false, host().getDiagramPreferencesHint()));
            request.setType(REQ_CONNECTION_START);
            request.setSourceEditPart(source);
            source.getCommand(request);
            request.setTargetEditPart(target);
            request.setType(REQ_CONNECTION_END);
            Command command = target.getCommand(request);
            if (command != null && command.canExecute())
            {
                executeCommand(command);
                created.add(request.getNewObject());
            }
        }
        return created;
    }

    private EditPart editPartOf(EObject element)
    {
        if (element == null)
        {
            return null;
        }
        for (Object each : getHost().getViewer().getEditPartRegistry().entrySet())
        {
            java.util.Map.Entry entry = (java.util.Map.Entry) each;
            if (entry.getKey() instanceof View && ((View) entry.getKey()).getElement() == element
                    && !(entry.getKey() instanceof Edge))
            {
                return (EditPart) entry.getValue();
            }
        }
        return null;
    }

    private static final String REQ_CONNECTION_START = org.eclipse.gef.RequestConstants.REQ_CONNECTION_START;

    private static final String REQ_CONNECTION_END = org.eclipse.gef.RequestConstants.REQ_CONNECTION_END;
}
