/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The diagram element that decorators decorate; it adapts to its edit part and view.
 */
public interface IDecoratorTarget extends IAdaptable
{
}
