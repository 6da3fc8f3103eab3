package org.zenlevik.core.ui.actiondesigner.view.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractLabelViewFactory;

/**
 * Makes the label view of a next-step link.
 */
public class WrapLabelViewFactory extends AbstractLabelViewFactory {
}
