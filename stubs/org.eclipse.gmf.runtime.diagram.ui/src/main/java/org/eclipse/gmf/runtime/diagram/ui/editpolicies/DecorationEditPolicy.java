/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.DecoratorService;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

/**
 * Makes its host a decorator target: the decorator providers install their decorators when the host becomes
 * active, and the decorations follow the host's figure on the handle layer.
 */
public class DecorationEditPolicy extends GraphicalEditPolicy
{
    public static final String DECORATION_ROLE = "DecorationPolicy";

    private final Map<Object, IDecorator> decorators = new LinkedHashMap<Object, IDecorator>();

    private final Map<IDecoration, Runnable> placements = new LinkedHashMap<IDecoration, Runnable>();

    private final FigureListener follow = new FigureListener()
    {
        public void figureMoved(IFigure source)
        {
            for (Runnable placement : placements.values())
            {
                placement.run();
            }
        }
    };

    private final IDecoratorTarget target = new IDecoratorTarget()
    {
        public Object getAdapter(Class adapter)
        {
            if (adapter.isInstance(getHost()))
            {
                return getHost();
            }
            Object model = getHost().getModel();
            if (adapter.isInstance(model))
            {
                return model;
            }
            return getHost().getAdapter(adapter);
        }

        public void installDecorator(Object key, IDecorator decorator)
        {
            IDecorator old = decorators.put(key, decorator);
            if (old != null)
            {
                old.deactivate();
            }
            decorator.activate();
            decorator.refresh();
        }

        public IDecoration addShapeDecoration(IFigure figure, final Direction direction, final int margin, boolean isVolatile)
        {
            final Decoration decoration = new Decoration(figure);
            add(decoration, new Runnable()
            {
                public void run()
                {
                    Rectangle bounds = hostBounds(decoration);
                    Dimension size = decoration.getPreferredSize();
                    int x = bounds.x + (bounds.width - size.width) * (direction.getHorizontal() + 1) / 2 + direction.getHorizontal() * margin;
                    int y = bounds.y + (bounds.height - size.height) * (direction.getVertical() + 1) / 2 + direction.getVertical() * margin;
                    decoration.setBounds(new Rectangle(x, y, size.width, size.height));
                }
            });
            return decoration;
        }

        public IDecoration addConnectionDecoration(IFigure figure, final int percentageFromSource, boolean isVolatile)
        {
            final Decoration decoration = new Decoration(figure);
            add(decoration, new Runnable()
            {
                public void run()
                {
                    if (!(getHostFigure() instanceof Connection))
                    {
                        return;
                    }
                    PointList points = ((Connection) getHostFigure()).getPoints().getCopy();
                    if (points.size() < 2)
                    {
                        return;
                    }
                    Point start = points.getFirstPoint(), end = points.getLastPoint();
                    Point at = new Point(start.x + (end.x - start.x) * percentageFromSource / 100,
                            start.y + (end.y - start.y) * percentageFromSource / 100);
                    getHostFigure().translateToAbsolute(at);
                    decoration.translateToRelative(at);
                    Dimension size = decoration.getPreferredSize();
                    decoration.setBounds(new Rectangle(at.x - size.width / 2, at.y - size.height / 2, size.width, size.height));
                }
            });
            return decoration;
        }

        public void removeDecoration(IDecoration decoration)
        {
            placements.remove(decoration);
            if (decoration.getParent() != null)
            {
                decoration.getParent().remove(decoration);
            }
        }
    };

    private void add(Decoration decoration, Runnable placement)
    {
        getLayer(LayerConstants.HANDLE_LAYER).add(decoration);
        placements.put(decoration, placement);
        placement.run();
    }

    private Rectangle hostBounds(IFigure decoration)
    {
        Rectangle bounds = getHostFigure().getBounds().getCopy();
        getHostFigure().translateToAbsolute(bounds);
        decoration.translateToRelative(bounds);
        return bounds;
    }

    public IDecoratorTarget getDecoratorTarget()
    {
        return target;
    }

    public void activate()
    {
        super.activate();
        getHostFigure().addFigureListener(follow);
        DecoratorService.getInstance().createDecorators(target);
    }

    public void deactivate()
    {
        for (IDecorator decorator : decorators.values())
        {
            decorator.deactivate();
        }
        decorators.clear();
        for (IDecoration decoration : placements.keySet().toArray(new IDecoration[0]))
        {
            target.removeDecoration(decoration);
        }
        getHostFigure().removeFigureListener(follow);
        super.deactivate();
    }

    /** Asks every decorator to refresh its decoration. */
    public void refresh()
    {
        for (IDecorator decorator : decorators.values())
        {
            decorator.refresh();
        }
    }

    private static final class Decoration extends org.eclipse.draw2d.Figure implements IDecoration
    {
        Decoration(IFigure figure)
        {
            setLayoutManager(new org.eclipse.draw2d.StackLayout());
            add(figure);
        }
    }
}
