/*
 * Creates the new step in the semantic element of the host edit part's view, so that a step made
 * in a container step's compartment lands in that container step.
 */
package org.zenlevik.core.ui.actiondesigner.edit.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates a step in the container step whose compartment the host edit part shows.
 */
public class DynamicContainerStepCreateCommand extends CreateElementCommand {

	private final EditPart host;

	public DynamicContainerStepCreateCommand(CreateElementRequest request, EditPart host) {
		super(request);
		this.host = host;
	}

	protected EObject getElementToEdit() {
		// The host's model must be a View. When that view has no element, the container chosen by
		// the request is used instead.
		EObject container = ((View) host.getModel()).getElement();
		return container != null ? container : super.getElementToEdit();
	}
}
