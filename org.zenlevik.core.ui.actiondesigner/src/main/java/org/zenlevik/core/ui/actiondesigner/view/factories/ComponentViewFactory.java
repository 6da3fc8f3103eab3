package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;

/**
 * Makes the diagram view of an action.
 */
public class ComponentViewFactory extends DiagramViewFactory {
}
