/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;

/**
 * The diagram element that decorators decorate; it adapts to its edit part and view.
 */
public interface IDecoratorTarget extends IAdaptable
{
    void installDecorator(Object key, IDecorator decorator);

    IDecoration addShapeDecoration(IFigure figure, Direction direction, int margin, boolean isVolatile);

    IDecoration addConnectionDecoration(IFigure figure, int percentageFromSource, boolean isVolatile);

    void removeDecoration(IDecoration decoration);

    /** Where on a shape a decoration sits. */
    final class Direction
    {
        public static final Direction CENTER = new Direction(0, 0), NORTH = new Direction(0, -1), SOUTH = new Direction(0, 1),
                WEST = new Direction(-1, 0), EAST = new Direction(1, 0), NORTH_EAST = new Direction(1, -1),
                NORTH_WEST = new Direction(-1, -1), SOUTH_EAST = new Direction(1, 1), SOUTH_WEST = new Direction(-1, 1);

        private final int horizontal, vertical;

        private Direction(int horizontal, int vertical)
        {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        public int getHorizontal()
        {
            return horizontal;
        }

        public int getVertical()
        {
            return vertical;
        }
    }
}
