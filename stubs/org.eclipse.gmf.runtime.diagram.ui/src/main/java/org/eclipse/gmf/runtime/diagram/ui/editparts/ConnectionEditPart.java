/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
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
 * The edit part of an edge; its child views (labels) ride on the connection.
 */
public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart, IPrimaryEditPart,
        EditPartSupport.Listener
{
    private final EditPartSupport support = new EditPartSupport(this);

    public ConnectionEditPart(View view)
    {
        setModel(view);
    }

    public View getNotationView()
    {
        return (View) getModel();
    }

    public View getPrimaryView()
    {
        return getNotationView();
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
        // This is always the global map mode here; GMF's edit part takes the map mode of the
        // diagram's root edit part when there is one.
        return MapModeUtil.getMapMode();
    }

    public Object getAdapter(Class key)
    {
        if (key.isInstance(getNotationView()))
        {
            return getNotationView();
        }
        EObject element = resolveSemanticElement();
        if (element != null && key.isInstance(element))
        {
            return element;
        }
        return super.getAdapter(key);
    }

    protected IFigure createFigure()
    {
        return createConnectionFigure();
    }

    protected Connection createConnectionFigure()
    {
        return new PolylineConnection();
    }

    protected List getModelChildren()
    {
        return EditPartSupport.visibleChildren(getNotationView());
    }

    protected void addChildVisual(EditPart childEditPart, int index)
    {
        IFigure child = ((org.eclipse.gef.GraphicalEditPart) childEditPart).getFigure();
        getFigure().add(child, new ConnectionLocator((Connection) getFigure(), ConnectionLocator.MIDDLE),
                index < 0 ? -1 : Math.min(index, getFigure().getChildren().size()));
    }

    protected void createEditPolicies()
    {
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new SemanticEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
        installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
        installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy.DECORATION_ROLE,
                new org.eclipse.gmf.runtime.diagram.ui.editpolicies.DecorationEditPolicy());
        createDefaultEditPolicies();
    }

    protected void createDefaultEditPolicies()
    {
    }

    public void activate()
    {
        super.activate();
        support.listen(getNotationView());
    }

    /** Its labels are refreshed with it: they may show its ends, which are set after they are made. */
    public void refresh()
    {
        super.refresh();
        for (Object child : getChildren())
        {
            ((EditPart) child).refresh();
        }
    }

    public void deactivate()
    {
        support.stop();
        super.deactivate();
    }

    public void handleNotificationEvent(Notification notification)
    {
        if (notification.getFeature() == NotationPackage.eINSTANCE.getView_Children())
        {
            refreshChildren();
        }
        else
        {
            refreshVisuals();
        }
    }

    public void performRequest(Request request)
    {
        if (org.eclipse.gef.RequestConstants.REQ_OPEN.equals(request.getType()))
        {
            Command command = getCommand(request);
            if (command != null && command.canExecute())
            {
                // The command runs straight away, off the diagram's command stack; GMF's edit
                // parts execute it on that stack.
                command.execute();
            }
            return;
        }
        super.performRequest(request);
    }
}
