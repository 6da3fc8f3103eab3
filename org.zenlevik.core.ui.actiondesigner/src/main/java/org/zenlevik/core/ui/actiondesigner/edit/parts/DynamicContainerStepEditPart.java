/*
 * Lays out a container step as a vertical stack: the node shape first, then the compartment figure
 * appended below it. The node plate itself serves as the content pane, so other children also join
 * that stack.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A step that holds steps: its figure shows the step image above the compartment of its steps.
 */
public class DynamicContainerStepEditPart extends DynamicStepEditPart {

	public DynamicContainerStepEditPart(View view) {
		super(view);
	}

	protected NodeFigure createMainFigure() {
		NodeFigure nodeFigure = createNodePlate();
		nodeFigure.setLayoutManager(new ToolbarLayout());
		IFigure shape = createNodeShape();
		nodeFigure.add(shape);
		// Making the plate the content pane puts ordinary children into the same stacked figure as
		// the shape.
		contentPane = nodeFigure;
		return nodeFigure;
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		// The compartment figure is appended to the main figure and the index is ignored, so it
		// sits after the shape. Other children take the inherited path.
		if (childEditPart instanceof DynamicCompartmentEditPart) {
			getMainFigure().add(((DynamicCompartmentEditPart) childEditPart).getFigure());
			return;
		}
		super.addChildVisual(childEditPart, index);
	}

	protected void removeChildVisual(EditPart childEditPart) {
		if (childEditPart instanceof DynamicCompartmentEditPart) {
			// Removal mirrors addChildVisual, so the compartment is detached from the same figure
			// it was added to.
			getMainFigure().remove(((DynamicCompartmentEditPart) childEditPart).getFigure());
			return;
		}
		super.removeChildVisual(childEditPart);
	}
}
