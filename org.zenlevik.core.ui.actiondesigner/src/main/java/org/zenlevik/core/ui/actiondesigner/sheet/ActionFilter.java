package org.zenlevik.core.ui.actiondesigner.sheet;

import org.zenlevik.core.model.action.Action;

/**
 * IFilter for selecting valid Actions
 *
 */
public class ActionFilter extends AbstractFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	public boolean select(Object toTest) {
		// Matches when the selection, after mapping to its semantic element, is an Action.
		return (transformSelection(toTest) instanceof Action); 
	}

}
