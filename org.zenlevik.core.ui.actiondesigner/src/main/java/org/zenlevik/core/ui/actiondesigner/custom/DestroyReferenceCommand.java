/*
 * Removes a reference between two steps. The source step's connection provider first deletes its
 * own connection data, and then the standard GMF reference destruction runs.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyReferenceRequest;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionProvider;

public class DestroyReferenceCommand extends org.eclipse.gmf.runtime.emf.type.core.commands.DestroyReferenceCommand{

	public DestroyReferenceCommand(DestroyReferenceRequest request) {
		super(request);
	}
	
	@Override
	protected CommandResult doExecuteWithResult(
			IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
    	// Both the referenced object and the container must be Steps; anything else fails with a
    	// ClassCastException.
    	Step targetStep = (Step)getReferencedObject();
    	Step sourceStep = (Step)getContainer();
    	
    	StepDescriptor stepDescriptor = StepRegistry.getSystemInstance().getStepDescriptor(sourceStep);
    	ConnectionProvider connectionProvider = ActionDiagramUtils.getConnectionProvider(stepDescriptor);
    	
    	Object connection = connectionProvider.getConnectionInfo(sourceStep, targetStep);
    	
    	// When the provider reports no connection, nothing provider-specific is deleted, but the
    	// reference itself is still removed by the call below.
    	if (connection != null)
    	{
    		connectionProvider.deleteConnection(sourceStep,targetStep,connection);
    	}
    	
    	// The provider's cleanup always runs before the inherited destroy step.
    	CommandResult result = super.doExecuteWithResult(monitor, info);
    	
    	return result;
    }	
}
