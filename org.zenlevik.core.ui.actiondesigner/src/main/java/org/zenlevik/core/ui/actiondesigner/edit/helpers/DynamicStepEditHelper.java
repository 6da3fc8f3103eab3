package org.zenlevik.core.ui.actiondesigner.edit.helpers;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.custom.PseudoElementType;
import org.zenlevik.core.ui.actiondesigner.edit.policies.ZenlevikBaseItemSemanticEditPolicy.LinkConstraints;
import org.zenlevik.core.ui.actiondesigner.providers.InitializerManager;
import org.zenlevik.core.ui.actiondesigner.providers.ZenlevikElementTypes;

/**
 * Edit helper of the steps: the command an edit policy published is used instead of its own, and
 * a new step is configured by the initializers of its step descriptor.
 */
public class DynamicStepEditHelper extends AbstractEditHelper {

	/**
	 * A configure request carries the parameters of the create request that made the element, the
	 * published create command among them: it is configured here, not created again.
	 */
	protected ICommand getInsteadCommand(IEditCommandRequest request) {
		if (request instanceof ConfigureRequest) {
			return getConfigureCommand((ConfigureRequest) request);
		}
		return super.getInsteadCommand(request);
	}

	/**
	 * A next-step link of one of the source step's connections (a pseudo type of NextSteps): it is
	 * started on a step and completed on a step the link constraints allow; the target is added to
	 * the source's next steps and the connection provider records the connection.
	 */
	protected ICommand getCreateRelationshipCommand(final CreateRelationshipRequest request) {
		final IElementType type = request.getElementType();
		if (!(type instanceof PseudoElementType) && type != ZenlevikElementTypes.NextSteps) {
			return null;
		}
		if (!(request.getSource() instanceof Step) || request.getTarget() != null && !(request.getTarget() instanceof Step)) {
			return UnexecutableCommand.INSTANCE;
		}
		final Step source = (Step) request.getSource();
		final Step target = (Step) request.getTarget();
		if (!LinkConstraints.canCreate(source, target)) {
			return UnexecutableCommand.INSTANCE;
		}
		return new EditElementCommand(request.getLabel(), source, request) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (target != null) {
					source.getNextSteps().add(target);
					if (type instanceof PseudoElementType && ((PseudoElementType) type).getConnectionProvider() != null) {
						((PseudoElementType) type).getConnectionProvider().addConnection(source, target, ((PseudoElementType) type).getConnectionInfo());
					}
				}
				return CommandResult.newOKCommandResult(target);
			}
		};
	}

	protected ICommand getConfigureCommand(final ConfigureRequest request) {
		final EObject element = request.getElementToConfigure();
		if (!(element instanceof Step)) {
			return null;
		}
		return new EditElementCommand(request.getLabel(), element, request) {
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Step step = (Step) element;
				StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(step);
				if (stepDescriptor != null) {
					InitializerManager.executeInitializers(stepDescriptor, step);
				}
				return CommandResult.newOKCommandResult(step);
			}
		};
	}
}
