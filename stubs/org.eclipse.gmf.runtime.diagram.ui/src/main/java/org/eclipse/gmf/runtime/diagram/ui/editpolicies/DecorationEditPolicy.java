/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.DecoratorService;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;

/**
 * Makes its host a decorator target: the decorator providers are asked to create their decorators when the
 * host becomes active.
 */
public class DecorationEditPolicy extends GraphicalEditPolicy
{
    public static final String DECORATION_ROLE = "DecorationPolicy";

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
    };

    public void activate()
    {
        super.activate();
        DecoratorService.getInstance().createDecorators(target);
    }
}
