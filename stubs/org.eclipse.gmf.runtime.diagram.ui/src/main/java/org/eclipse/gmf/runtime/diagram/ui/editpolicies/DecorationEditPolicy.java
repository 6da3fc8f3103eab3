/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.DecoratorService;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.swt.graphics.Image;

/**
 * Makes its host a decorator target: the decorator providers are asked to create their decorators when the
 * host becomes active, and the decorators are deactivated with it. Decorations lie on the handle layer.
 */
public class DecorationEditPolicy extends GraphicalEditPolicy
{
    public static final String DECORATION_ROLE = "DecorationPolicy";

    private final Map<Object, IDecorator> decorators = new HashMap<Object, IDecorator>();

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
        }

        public IFigure addShapeDecoration(Image image)
        {
            IFigure decoration = new Decoration(image, ((GraphicalEditPart) getHost()).getFigure());
            getLayer(LayerConstants.HANDLE_LAYER).add(decoration);
            return decoration;
        }
    };

    public void activate()
    {
        super.activate();
        DecoratorService.getInstance().createDecorators(target);
    }

    public void deactivate()
    {
        for (IDecorator decorator : decorators.values())
        {
            decorator.deactivate();
        }
        decorators.clear();
        super.deactivate();
    }

    /** An image kept at the top right corner of its owner's figure. */
    private static class Decoration extends ImageFigure implements FigureListener
    {
        private final IFigure owner;

        Decoration(Image image, IFigure owner)
        {
            super(image);
            this.owner = owner;
            setSize(getPreferredSize());
        }

        public void addNotify()
        {
            super.addNotify();
            owner.addFigureListener(this);
            figureMoved(owner);
        }

        public void removeNotify()
        {
            owner.removeFigureListener(this);
            super.removeNotify();
        }

        public void figureMoved(IFigure source)
        {
            Rectangle bounds = owner.getBounds().getCopy();
            owner.translateToAbsolute(bounds);
            translateToRelative(bounds);
            setLocation(new Point(bounds.right() - getSize().width / 2, bounds.y - getSize().height / 2));
        }
    }
}
