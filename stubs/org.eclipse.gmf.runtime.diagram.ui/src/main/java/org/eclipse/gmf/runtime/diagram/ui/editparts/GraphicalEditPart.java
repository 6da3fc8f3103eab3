/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a view: its children are the view's visible child views, and it refreshes when the
 * view, its layout or its semantic element change.
 */
public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart, NotificationListener,
        EditPartSupport.Listener
{
    private final EditPartSupport support = new EditPartSupport(this);

    public GraphicalEditPart(EObject view)
    {
        setModel(view);
    }

    public View getNotationView()
    {
        return (View) getModel();
    }

    public View getPrimaryView()
    {
        return EditPartSupport.primaryView(this);
    }

    public EObject resolveSemanticElement()
    {
        return ViewUtil.resolveSemanticElement(getNotationView());
    }

    public TransactionalEditingDomain getEditingDomain()
    {
        return EditPartSupport.domain(getNotationView());
    }

    public PreferencesHint getDiagramPreferencesHint()
    {
        return EditPartSupport.preferencesHint(this);
    }

    public IGraphicalEditPart getChildBySemanticHint(String semanticHint)
    {
        return EditPartSupport.childBySemanticHint(this, semanticHint);
    }

    public IMapMode getMapMode()
    {
        return MapModeUtil.getMapMode();
    }

    public org.eclipse.gef.EditPart getPrimaryChildEditPart()
    {
        return getChildren().isEmpty() ? null : (org.eclipse.gef.EditPart) getChildren().get(0);
    }

    public Object getAdapter(Class key)
    {
        View view = getNotationView();
        if (key.isInstance(view))
        {
            return view;
        }
        EObject element = resolveSemanticElement();
        if (element != null && key.isInstance(element))
        {
            return element;
        }
        return super.getAdapter(key);
    }

    protected List getModelChildren()
    {
        return EditPartSupport.visibleChildren(getNotationView());
    }

    protected IFigure createFigure()
    {
        return new org.eclipse.draw2d.Figure();
    }

    /**
     * Installs only the default policies. GMF's own GraphicalEditPart also asks its edit policy
     * service for further policies from providers; no such providers are consulted here.
     */
    protected final void createEditPolicies()
    {
        createDefaultEditPolicies();
    }

    protected void createDefaultEditPolicies()
    {
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new SemanticEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
        installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy.DECORATION_ROLE,
                new org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy());
    }

    public void activate()
    {
        super.activate();
        support.listen(getNotationView());
    }

    public void deactivate()
    {
        support.stop();
        super.deactivate();
    }

    public void notifyChanged(Notification notification)
    {
        handleNotificationEvent(notification);
    }

    public void handleNotificationEvent(Notification notification)
    {
        Object feature = notification.getFeature();
        NotationPackage notation = NotationPackage.eINSTANCE;
        if (feature == notation.getView_Children())
        {
            refreshChildren();
        }
        else if (feature instanceof org.eclipse.emf.ecore.EReference
                && ("sourceEdges".equals(((org.eclipse.emf.ecore.EReference) feature).getName())))
        {
            refreshSourceConnections();
        }
        else if (feature instanceof org.eclipse.emf.ecore.EReference
                && ("targetEdges".equals(((org.eclipse.emf.ecore.EReference) feature).getName())))
        {
            refreshTargetConnections();
        }
        else
        {
            if (feature == notation.getNode_LayoutConstraint() || feature == notation.getView_Element()
                    || feature == notation.getView_Styles())
            {
                support.listen(getNotationView());
            }
            refreshVisuals();
        }
    }

    /** Open requests run their command at once, outside the undo history. */
    public void performRequest(Request request)
    {
        if (org.eclipse.gef.RequestConstants.REQ_OPEN.equals(request.getType()))
        {
            Command command = getCommand(request);
            if (command != null && command.canExecute())
            {
                command.execute();
            }
            return;
        }
        super.performRequest(request);
    }
}
