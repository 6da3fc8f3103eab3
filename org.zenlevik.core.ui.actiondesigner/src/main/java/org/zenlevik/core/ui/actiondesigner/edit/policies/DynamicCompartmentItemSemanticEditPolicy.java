package org.zenlevik.core.ui.actiondesigner.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.ui.actiondesigner.edit.commands.DynamicContainerStepCreateCommand;

public class DynamicCompartmentItemSemanticEditPolicy extends ZenlevikBaseItemSemanticEditPolicy {

	/**
	 * @generated NOT
	 */
	protected Command getCreateCommand(CreateElementRequest req) {
		
		if(req.getContainmentFeature() == null) {
			req.setContainmentFeature(StepPackage.eINSTANCE.getContainerStep_Steps());
		}
		return getGEFWrapper(new DynamicContainerStepCreateCommand(req, getHost()));
	}
}
