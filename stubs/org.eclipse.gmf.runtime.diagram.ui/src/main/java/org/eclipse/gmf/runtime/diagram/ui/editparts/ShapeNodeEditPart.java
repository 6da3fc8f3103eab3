/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A shape that connections start and end at.
 */
public abstract class ShapeNodeEditPart extends ShapeEditPart implements NodeEditPart
{
    public ShapeNodeEditPart(View view)
    {
        super(view);
    }

    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new GraphicalNodeEditPolicy());
    }

    protected IFigure createFigure()
    {
        return createNodeFigure();
    }

    protected abstract NodeFigure createNodeFigure();

    protected List getModelSourceConnections()
    {
        return EditPartSupport.visible(getNotationView().getSourceEdges());
    }

    protected List getModelTargetConnections()
    {
        return EditPartSupport.visible(getNotationView().getTargetEdges());
    }

    /**
     * Every source and target anchor comes from this method, so the connection or request argument
     * is ignored. GMF's shape node edit part picks the anchor from the edge's terminal or from the
     * request's location.
     */
    private ConnectionAnchor anchor()
    {
        IFigure node = getNodeFigure();
        return node instanceof NodeFigure ? ((NodeFigure) node).getConnectionAnchor() : new ChopboxAnchor(node);
    }

    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection)
    {
        return anchor();
    }

    public ConnectionAnchor getSourceConnectionAnchor(Request request)
    {
        return anchor();
    }

    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection)
    {
        return anchor();
    }

    public ConnectionAnchor getTargetConnectionAnchor(Request request)
    {
        return anchor();
    }
}
