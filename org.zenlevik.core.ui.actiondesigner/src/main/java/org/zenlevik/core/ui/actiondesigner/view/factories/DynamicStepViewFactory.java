/*
 * Builds step views. After the standard shape decoration, it finds the step descriptor by the
 * view's type and adds a label node of the descriptor's label id for the same element.
 */
package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.ActionDiagramUtils;

/**
 * Makes the view of a step (its type is the step id) with its name label.
 */
public class DynamicStepViewFactory extends AbstractShapeViewFactory {

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		// The view's type holds the step id, so the lookup uses it directly. An id the registry
		// does not know leaves the shape without a label.
		StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(view.getType());
		if (stepDescriptor != null) {
			// An index of -1 appends the label as the last child. The label shows the step's own
			// element and keeps the parent's persisted flag and preferences hint.
			getViewService().createNode(new EObjectAdapter(view.getElement()), view, ActionDiagramUtils.getLabelId(stepDescriptor), -1, persisted, getPreferencesHint());
		}
	}
}
