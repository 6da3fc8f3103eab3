/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ConnectionHandleEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.Size;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape: placed in its container by the bounds of its node.
 */
public abstract class ShapeEditPart extends org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart implements IPrimaryEditPart
{
    public ShapeEditPart(View view)
    {
        super(view);
    }

    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, getPrimaryDragEditPolicy());
        installEditPolicy(EditPolicyRoles.CONNECTION_HANDLES_ROLE, new ConnectionHandleEditPolicy());
    }

    /**
     * Returns GEF's plain ResizableEditPolicy. GMF's own shape edit part returns its
     * ResizableShapeEditPolicy here.
     */
    public EditPolicy getPrimaryDragEditPolicy()
    {
        return new ResizableEditPolicy();
    }

    protected void refreshVisuals()
    {
        super.refreshVisuals();
        View view = getNotationView();
        if (view instanceof Node && ((Node) view).getLayoutConstraint() instanceof Location && getParent() instanceof GraphicalEditPart)
        {
            Location location = (Location) ((Node) view).getLayoutConstraint();
            Dimension size = new Dimension(-1, -1);
            if (location instanceof Size)
            {
                size = new Dimension(((Size) location).getWidth(), ((Size) location).getHeight());
            }
            ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
                    new Rectangle(new Point(location.getX(), location.getY()), size));
        }
    }

    protected IFigure getNodeFigure()
    {
        return getFigure();
    }

    /** A shape's text is edited in its primary child, the label. */
    public void performRequest(org.eclipse.gef.Request request)
    {
        if (org.eclipse.gef.RequestConstants.REQ_DIRECT_EDIT.equals(request.getType()) && getPrimaryChildEditPart() != null
                && getPrimaryChildEditPart() != this)
        {
            getPrimaryChildEditPart().performRequest(request);
            return;
        }
        super.performRequest(request);
    }
}
