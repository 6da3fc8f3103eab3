package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractLabelViewFactory;

/**
 * Makes the name label view of a container step's compartment.
 */
public class DynamicCompartmentNameViewFactory extends AbstractLabelViewFactory {
}
