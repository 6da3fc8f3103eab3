/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gef.handles.AbstractHandle;
import org.eclipse.gef.tools.ConnectionDragCreationTool;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantService;
import org.eclipse.swt.widgets.Display;

/**
 * When the mouse rests on the host, shows a handle on its right side; dragging the handle draws a connection
 * of one of the types the modeling assistants offer for the host as source.
 */
public class ConnectionHandleEditPolicy extends GraphicalEditPolicy
{
    private static final int HIDE_DELAY = 2000;

    private IFigure handle;

    private final MouseMotionListener listener = new MouseMotionListener.Stub()
    {
        public void mouseHover(MouseEvent event)
        {
            showDiagramAssistant(event.getLocation());
        }

        public void mouseExited(MouseEvent event)
        {
            Display display = Display.getCurrent();
            if (display != null)
            {
                display.timerExec(HIDE_DELAY, new Runnable()
                {
                    public void run()
                    {
                        hideDiagramAssistant();
                    }
                });
            }
        }
    };

    public void activate()
    {
        super.activate();
        getHostFigure().addMouseMotionListener(listener);
    }

    public void deactivate()
    {
        getHostFigure().removeMouseMotionListener(listener);
        hideDiagramAssistant();
        super.deactivate();
    }

    /**
     * The stub ignores referencePoint and always puts its one handle at the middle of the host's
     * right edge, unlike GMF, which places its handles near that point.
     */
    protected void showDiagramAssistant(Point referencePoint)
    {
        if (handle != null || !getHost().isActive())
        {
            return;
        }
        handle = new ConnectionHandle();
        getLayer(LayerConstants.HANDLE_LAYER).add(handle);
    }

    protected void hideDiagramAssistant()
    {
        if (handle != null)
        {
            if (handle.getParent() != null)
            {
                handle.getParent().remove(handle);
            }
            handle = null;
        }
    }

    /**
     * The stub has one private handle that starts a connection with the host as its source, unlike
     * GMF, which shows separate handles for outgoing and incoming connections.
     */
    private final class ConnectionHandle extends AbstractHandle
    {
        ConnectionHandle()
        {
            super((GraphicalEditPart) getHost(), new Locator()
            {
                public void relocate(IFigure target)
                {
                    Rectangle bounds = getHostFigure().getBounds().getCopy();
                    getHostFigure().translateToAbsolute(bounds);
                    target.translateToRelative(bounds);
                    target.setBounds(new Rectangle(bounds.right() - 10, bounds.y + bounds.height / 2 - 5, 10, 10));
                }
            });
            setOpaque(true);
            setBackgroundColor(ColorConstants.lightBlue);
            setBorder(new org.eclipse.draw2d.LineBorder(ColorConstants.darkBlue, 1));
            setToolTip(new org.eclipse.draw2d.Label("Drag to connect"));
        }

        protected DragTracker createDragTracker()
        {
            return new ConnectionDragCreationTool()
            {
                protected Request createTargetRequest()
                {
                    IGraphicalEditPart host = (IGraphicalEditPart) getHost();
                    CreateUnspecifiedTypeConnectionRequest request = new CreateUnspecifiedTypeConnectionRequest(
                            ModelingAssistantService.getInstance().getRelTypesOnSource(host), true,
                            host.getDiagramPreferencesHint());
                    request.setSourceEditPart(host);
                    return request;
                }
            };
        }
    }
}
