/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * A figure shown over a diagram element.
 */
public interface IDecoration extends IFigure
{
}
