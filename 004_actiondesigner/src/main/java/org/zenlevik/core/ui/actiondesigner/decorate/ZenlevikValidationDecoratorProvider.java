package org.zenlevik.core.ui.actiondesigner.decorate;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicStepEditPart;

/**
 * Decorates the start step of an action or container step: the step edit parts draw the start
 * step border, which is redrawn here when the start step changes.
 */
public class ZenlevikValidationDecoratorProvider extends AbstractProvider implements IDecoratorProvider {

	/**
	 * Marks the step whose view has the id as the start step of the container, and unmarks the
	 * container's other steps; a null id unmarks them all.
	 */
	public static void decorateStartStep(DiagramEditPart diagramEditPart, EObject container, String viewId) {
		if (diagramEditPart == null) {
			return;
		}
		Map<?, ?> registry = diagramEditPart.getViewer().getEditPartRegistry();
		for (Object editPart : registry.values()) {
			if (editPart instanceof DynamicStepEditPart) {
				DynamicStepEditPart stepEditPart = (DynamicStepEditPart) editPart;
				View view = (View) stepEditPart.getModel();
				if (view.getElement() != null && view.getElement().eContainer() == container) {
					boolean isStartStep = viewId != null && view.eResource() != null && viewId.equals(view.eResource().getURIFragment(view));
					stepEditPart.decorateAsStartStep(isStartStep);
				}
			}
		}
	}

	/** The start step border is drawn by the step figures, so no other decorator is made. */
	public boolean provides(IOperation operation) {
		return false;
	}

	public void createDecorators(IDecoratorTarget decoratorTarget) {
	}
}
