package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.emf.ecore.EObject;

/**
 * A semantic element and the visual id of the view that shows it.
 */
public class ZenlevikNodeDescriptor {

	private final EObject modelElement;

	private final String visualID;

	public ZenlevikNodeDescriptor(EObject modelElement, String visualID) {
		this.modelElement = modelElement;
		this.visualID = visualID;
	}

	public EObject getModelElement() {
		return modelElement;
	}

	public String getVisualID() {
		return visualID;
	}
}
