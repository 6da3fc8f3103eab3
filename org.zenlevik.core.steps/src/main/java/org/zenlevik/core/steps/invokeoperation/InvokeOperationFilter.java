package org.zenlevik.core.steps.invokeoperation;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * A filter that allows the tab to be enabled only when the model element being
 * filtered is an InvokeOperationStep
 */
public class InvokeOperationFilter extends AbstractFilter {

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ITabbedPropertySectionFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		// The selection is transformed first, so wrappers that resolve to a step also pass. A null
		// result fails the instanceof test and gives false.
		return transformSelection(toTest) instanceof InvokeOperationStep;
	}
}
