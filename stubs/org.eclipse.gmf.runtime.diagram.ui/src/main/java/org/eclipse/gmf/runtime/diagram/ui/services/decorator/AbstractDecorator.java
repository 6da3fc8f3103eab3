/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * A decorator that shows at most one decoration on its target.
 */
public abstract class AbstractDecorator implements IDecorator
{
    private final IDecoratorTarget decoratorTarget;

    private IDecoration decoration;

    public AbstractDecorator(IDecoratorTarget decoratorTarget)
    {
        this.decoratorTarget = decoratorTarget;
    }

    protected IDecoratorTarget getDecoratorTarget()
    {
        return decoratorTarget;
    }

    public IDecoration getDecoration()
    {
        return decoration;
    }

    public void setDecoration(IDecoration decoration)
    {
        this.decoration = decoration;
    }

    protected void removeDecoration()
    {
        if (decoration != null)
        {
            decoratorTarget.removeDecoration(decoration);
            decoration = null;
        }
    }

    public void deactivate()
    {
        removeDecoration();
    }
}
