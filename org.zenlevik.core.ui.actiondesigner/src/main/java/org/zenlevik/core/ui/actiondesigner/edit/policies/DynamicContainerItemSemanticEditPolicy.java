package org.zenlevik.core.ui.actiondesigner.edit.policies;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;

public class DynamicContainerItemSemanticEditPolicy extends ZenlevikBaseItemSemanticEditPolicy {

	/**
	 * @generated NOT
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return getGEFWrapper(new DestroyElementCommand(req) {
			
			@Override
			protected EObject getElementToDestroy() {
				View view = (View) getHost().getModel();
				EAnnotation annotation = (EAnnotation) view.getEAnnotation("Shortcut");
				if (annotation != null) {
					return view;
				}
				return super.getElementToDestroy();
			}
		});
	}
	
	/**
	 * @generated NOT
	 */
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		Command command = null;
		if (ZenlevikElementTypes.NextSteps == req.getElementType()) {
			if (req.getTarget() == null) {
				command = getCreateStartOutgoingNextStepsCommand(req);
			}
			else {
				command = getCreateCompleteIncomingNextStepsCommand(req);
			}
		} 
		else {
			command = super.getCreateRelationshipCommand(req);	
		}
		
		return command;
	}

	/**
	 * @generated NOT
	 */
	protected Command getCreateStartOutgoingNextStepsCommand(CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		
		if (!(sourceEObject instanceof Step) ||
			(targetEObject != null) && !(targetEObject instanceof Step)) {
			
			return UnexecutableCommand.INSTANCE;
		}

		else {
			Step source = (Step) sourceEObject;
			Step target = (Step) targetEObject;
			
			// check the link constraints for this source and target.
			if (!LinkConstraints.canCreate(source, target)) {
				return UnexecutableCommand.INSTANCE;
			}
			
			// an empty command lets the connection gesture start
			return new Command() {};
		}
	}

	/**
	 * @generated NOT
	 */
	protected Command getCreateCompleteIncomingNextStepsCommand(CreateRelationshipRequest req) {
		EObject sourceEObject = req.getSource();
		EObject targetEObject = req.getTarget();
		
		if (!(sourceEObject instanceof Step) ||
			!(targetEObject instanceof Step)) {
			
			return UnexecutableCommand.INSTANCE;
		}

		else {
			Step source = (Step) sourceEObject;
			Step target = (Step) targetEObject;
			
			// check the link constraints for this source and target.
			if (!LinkConstraints.canCreate(source, target)) {
				return UnexecutableCommand.INSTANCE;
			}
			
			SetRequest setReq = new SetRequest(
					req.getSource(), 
					StepPackage.eINSTANCE.getStep_NextSteps(), 
					req.getTarget()); 
			
			return getGEFWrapper(new SetValueCommand(setReq));
		}
	}
	
}
