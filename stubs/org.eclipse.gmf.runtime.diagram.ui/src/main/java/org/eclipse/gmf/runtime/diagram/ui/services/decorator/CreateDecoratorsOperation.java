/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class CreateDecoratorsOperation implements IOperation
{
    private final IDecoratorTarget decoratorTarget;

    public CreateDecoratorsOperation(IDecoratorTarget decoratorTarget)
    {
        this.decoratorTarget = decoratorTarget;
    }

    public IDecoratorTarget getDecoratorTarget()
    {
        return decoratorTarget;
    }

    public Object execute(IProvider provider)
    {
        ((IDecoratorProvider) provider).createDecorators(decoratorTarget);
        return null;
    }
}
