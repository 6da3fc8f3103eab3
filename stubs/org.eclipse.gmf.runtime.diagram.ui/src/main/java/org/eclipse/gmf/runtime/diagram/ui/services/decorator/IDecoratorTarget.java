/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.graphics.Image;

/**
 * The diagram element that decorators decorate; it adapts to its edit part and view.
 */
public interface IDecoratorTarget extends IAdaptable
{
    /** Keeps the decorator under the key, in place of the one kept there, and activates it; it is deactivated with the target. */
    void installDecorator(Object key, IDecorator decorator);

    /** Shows the image at the top right corner of the target's figure, following it, until it is removed from its parent. */
    IFigure addShapeDecoration(Image image);
}
