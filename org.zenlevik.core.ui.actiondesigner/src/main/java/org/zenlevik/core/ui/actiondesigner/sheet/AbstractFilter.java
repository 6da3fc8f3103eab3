/*
 * Gives property-sheet filters a way to reach the semantic element behind a selection: an edit
 * part's view, a view, or an adaptable's view. Dynamic objects are swapped for their proxy.
 * Subclasses apply their own select test to that result.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IFilter;
import org.zenlevik.core.model.util.IDynamicEObject;

public abstract class AbstractFilter implements IFilter {

	/**
	 * Each form is tried only while nothing has resolved, so an edit part whose model is not a
	 * View still gets the later checks. If nothing resolves, the original selection comes back
	 * unchanged.
	 */
	public Object transformSelection(Object selection) {
		Object transformedSelection = null;
		
		if (selection instanceof EditPart) {
			final Object modelObject = ((EditPart)selection).getModel();
			transformedSelection = (modelObject instanceof View) ? ((View)modelObject).getElement() : null;
		}

		if (transformedSelection == null && selection instanceof View) {
			transformedSelection = ((View) selection).getElement();
		}

		if (transformedSelection == null && selection instanceof IAdaptable) {
			View view = (View)((IAdaptable)selection).getAdapter(View.class);
			if (view != null) {
				transformedSelection = view.getElement();
			}
		}
		
		if (transformedSelection != null) {
			// Only resolved elements are checked, so the proxy swap never applies to a raw
			// selection that is returned unchanged.
			if (transformedSelection instanceof IDynamicEObject) {
				transformedSelection = ((IDynamicEObject)transformedSelection).getProxy();
			}
			selection = transformedSelection;
		}
		
		return selection;
	}
	
}
