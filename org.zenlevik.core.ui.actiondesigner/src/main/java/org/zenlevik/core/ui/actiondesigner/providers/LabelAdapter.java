/*
 * Pairs a label descriptor with a model object so callers can ask getAdapter for either the
 * descriptor or the object's EClass; any other requested type yields null.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.step.descriptor.LabelDescriptor;

public class LabelAdapter implements IAdaptable {
	private final LabelDescriptor labelDescriptor;
	
	private final EObject model;
	
	public LabelAdapter(LabelDescriptor labelDescriptor, EObject model) {
		this.labelDescriptor = labelDescriptor;
		this.model = model;
	}
	
	public Object getAdapter(Class adapter) {
		if (LabelDescriptor.class.equals(adapter))
			return labelDescriptor;
		if (EClass.class.equals(adapter))
			return model.eClass();
		return null;
	}
}
