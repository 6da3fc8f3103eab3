/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Lets the providers of the decoratorProviders extension point create their decorators for a target.
 */
public class DecoratorService extends Service
{
    private static final DecoratorService INSTANCE = new DecoratorService();

    private DecoratorService()
    {
        super("org.eclipse.gmf.runtime.diagram.ui.decoratorProviders");
    }

    public static DecoratorService getInstance()
    {
        return INSTANCE;
    }

    public void createDecorators(IDecoratorTarget decoratorTarget)
    {
        execute(new CreateDecoratorsOperation(decoratorTarget));
    }
}
