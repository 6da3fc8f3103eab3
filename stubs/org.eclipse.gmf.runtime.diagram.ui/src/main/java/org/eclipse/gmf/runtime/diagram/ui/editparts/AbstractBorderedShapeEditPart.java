/* Stand-in for the GMF runtime type of the same name, written from the project's callers (GMF is served by no registry). */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A shape whose border item children (external labels and the like) sit on the border of its main figure.
 */
public abstract class AbstractBorderedShapeEditPart extends ShapeNodeEditPart
{
    public AbstractBorderedShapeEditPart(View view)
    {
        super(view);
    }

    protected NodeFigure createNodeFigure()
    {
        return new BorderedNodeFigure(createMainFigure());
    }

    protected abstract NodeFigure createMainFigure();

    public BorderedNodeFigure getBorderedFigure()
    {
        return (BorderedNodeFigure) getFigure();
    }

    public IFigure getMainFigure()
    {
        return getBorderedFigure().getMainFigure();
    }

    protected IFigure getNodeFigure()
    {
        return getMainFigure();
    }

    public IFigure getContentPane()
    {
        return getMainFigure();
    }

    protected void addChildVisual(EditPart childEditPart, int index)
    {
        if (childEditPart instanceof IBorderItemEditPart)
        {
            addBorderItem(getBorderedFigure().getBorderItemContainer(), (IBorderItemEditPart) childEditPart);
        }
        else
        {
            super.addChildVisual(childEditPart, index);
        }
    }

    protected void removeChildVisual(EditPart childEditPart)
    {
        if (childEditPart instanceof IBorderItemEditPart)
        {
            getBorderedFigure().getBorderItemContainer().remove(((IBorderItemEditPart) childEditPart).getFigure());
        }
        else
        {
            super.removeChildVisual(childEditPart);
        }
    }

    protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart)
    {
        borderItemContainer.add(borderItemEditPart.getFigure(), new BorderItemLocator(getMainFigure()));
    }
}
