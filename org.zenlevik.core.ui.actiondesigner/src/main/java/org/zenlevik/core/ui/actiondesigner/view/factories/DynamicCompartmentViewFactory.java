package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.ResizableCompartmentViewFactory;

/**
 * Makes the compartment view that holds the steps of a container step.
 */
public class DynamicCompartmentViewFactory extends ResizableCompartmentViewFactory {
}
