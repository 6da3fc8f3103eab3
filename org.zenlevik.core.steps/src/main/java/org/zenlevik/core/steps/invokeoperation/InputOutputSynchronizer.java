package org.zenlevik.core.steps.invokeoperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;

/**
 * This class manages the synchronization between an InvokeOperationStep, 
 * its InputMapping collection (respectively OutputMapping collection), and 
 * the Operation's input parameters (output variables).
 * 
 * It supports synchronizing the InputMapping (respectively OutputMapping)
 * collection with all the parameters (variables) available in an Operation,
 * but does not support the reverse operation of synchronizing the Operation
 * with the InputMapping (respectively OutputMapping) collection. 
 *
 */


public class InputOutputSynchronizer {

	EMFCommandUtils commandUtils;

	/**
	 * Constructor.
	 */
	public InputOutputSynchronizer(EMFCommandUtils commandUtils) {
		this.commandUtils = commandUtils;
	}
	
	/**
	 * Synchronizes the input mappings of the given InvokeOperationStep
	 * with the step's own Operation.
	 * 
	 * @param invokeOperationStep
	 * @see #synchronizeInputs(InvokeOperationStep, Operation)
	 */
	public void synchronizeInputs(InvokeOperationStep invokeOperationStep) {
		synchronizeInputs(invokeOperationStep, invokeOperationStep.getOperation());
	}
	
	/**
	 * This method synchronizes the input mappings of the given InvokeOperationStep
	 * with the inputs of the given Operation.
	 * If the operation is null or has no input, then the input mappings are removed as well. 
	 * Otherwise one mapping is created per input of the operation, keeping the
	 * expression of an existing mapping for the same input.
	 * 
	 * @param invokeOperationStep
	 * @param operation the operation from which to copy the input parameters
	 */
	public void synchronizeInputs(InvokeOperationStep invokeOperationStep, Operation operation) {
		boolean inSynch = true;
		
		/*
		 * First, check whether we're already in synch.
		 */
		if (operation != null && !operation.getInputs().isEmpty() ) {
			if (invokeOperationStep.getInputMappings() != null && !invokeOperationStep.getInputMappings().isEmpty()) {
				// Mappings are compared to inputs by position. The same inputs in a different
				// order count as out of sync and are rebuilt. Because the sizes are equal, the
				// iterator cannot run out.
				if (operation.getInputs().size() == invokeOperationStep.getInputMappings().size()) {
					
					// check for content changes
					Iterator<InputMapping> mappingIt = invokeOperationStep.getInputMappings().iterator();
					for (VariableDeclaration input : operation.getInputs()) {
						InputMapping mapping = mappingIt.next();
						if (!input.getReference().equals(mapping.getInvokeeVariable().getReference())) {
							inSynch = false;
							break;
						}
						// A mapping still using an invoker variable path is converted to an expression
						if (mapping.getInvokerVariablePath() != null) {
							inSynch = false;
							break;
						}
					}
					
				} else {
					inSynch = false;
				}
			} else {
				inSynch = false;
			}
		} else {
			// With no operation or no inputs, the step is in sync only when it has no mappings.
			if (invokeOperationStep.getInputMappings() != null && !invokeOperationStep.getInputMappings().isEmpty()) {
				inSynch = false;	
			} else {
				inSynch = true;
			}
		}
		
		
		/*
		 * Add the missing variables and/or remove the extra variables.
		 */
		if (inSynch == false) {
			
			Map<IReference,InputMapping> mappingsByVar = new HashMap<IReference,InputMapping>();
			for (InputMapping mapping : invokeOperationStep.getInputMappings()) {
				// Keyed by the invokee's reference. If two mappings share a reference, the later
				// one wins.
				mappingsByVar.put(mapping.getInvokeeVariable().getReference(), mapping);
			}
			
			List<Command> commands = new ArrayList<Command>();
			List<InputMapping> newMappings = new ArrayList<InputMapping>();
			
			// Add the new inputs
			if ( operation != null ) {
				for (VariableDeclaration input : operation.getInputs()) {
					// Every input gets a new mapping, even one whose mapping was unchanged. All
					// old mappings are removed below.
					InputMapping mapping = 
						(InputMapping)StepPackage.eINSTANCE.createDynamicEObjectProxy(InputMapping.class);
					
					// The block is set directly, not through a command, because the new mapping is
					// not yet part of the model.
					StatementBlock statementBlock = StatementParser.create();
					mapping.setInputExpression(statementBlock);
					
					commands.add(commandUtils.batchSet(mapping, 
							"invokeeVariable", 
							input));
					
					// Check if the mappings value had an expression or an inputVarPath 
					if (mappingsByVar.get(input.getReference()) != null) {
						VariablePath invokerVariablePath = mappingsByVar.get(input.getReference()).getInvokerVariablePath();
						StatementBlock inputExpression = mappingsByVar.get(input.getReference()).getInputExpression();
						
						// A variable path takes precedence over an expression. Its display string
						// becomes the new block's text. Otherwise the existing expression is moved
						// to the new mapping, so its text is kept.
						if (invokerVariablePath != null) {
							statementBlock.setText(invokerVariablePath.getDisplayString());
						} else if (inputExpression != null) {
							commands.add(commandUtils.batchSet(mapping,
									"inputExpression", inputExpression));

						}
					}
					
					newMappings.add(mapping);
				}
			}
			
			// Removal is queued before addition, and the whole batch runs at once. With no
			// operation or no inputs, only the removal happens.
			commands.add(commandUtils.batchRemoveAll(invokeOperationStep,
					"inputMappings", 
					invokeOperationStep.getInputMappings()));
			
			if (newMappings != null && !newMappings.isEmpty()) {
				commands.add(commandUtils.batchAddAll(invokeOperationStep,
						"inputMappings", 
						newMappings));
			}
			
			commandUtils.executeBatch(commands);
		}
	
	}

	/**
	 * Synchronizes the output mappings of the given InvokeOperationStep
	 * with the step's own Operation.
	 * 
	 * @param invokeOperationStep the step to synchronize
	 * @see #synchronizeOutputs(InvokeOperationStep, Operation)
	 */
	public void synchronizeOutputs(InvokeOperationStep invokeOperationStep) {
		synchronizeOutputs(invokeOperationStep, invokeOperationStep.getOperation());
	}
	
	/**
	 * This method synchronizes the output mappings of the given InvokeOperationStep
	 * with the outputs of the given Operation. If the operation is null 
	 * or has no output, then the output mappings are removed as well. 
	 * Otherwise one mapping is created per output of the operation, keeping the
	 * invoker variable path of an existing mapping for the same output.
	 * 
	 * @param invokeOperationStep the step to synchronize with the given operation
	 * @param operation	the operation whose outputs are synchronized with the OutputMappings
	 */
	public void synchronizeOutputs(InvokeOperationStep invokeOperationStep, Operation operation) {
		boolean inSynch = true;
		
		/*
		 * First, check whether we're already in synch.
		 */
		if (operation != null && !operation.getOutputs().isEmpty() ) {
			if (invokeOperationStep.getOutputMappings() != null	&& !invokeOperationStep.getOutputMappings().isEmpty()) {
				if (operation.getOutputs().size() == invokeOperationStep.getOutputMappings().size()) {
					
					// check for content changes
					Iterator<OutputMapping> mappingIt = invokeOperationStep.getOutputMappings().iterator();
					for (Output output : operation.getOutputs()) {
						OutputMapping mapping = mappingIt.next();
						// Only references are compared; unlike inputs, invoker variable paths do
						// not trigger a rebuild.
						if (!output.getReference().equals(mapping.getInvokeeVariable().getReference())) {
							inSynch = false;
							break;
						}
					}
					
				} else {
					inSynch = false;
				}
			} else {
				inSynch = false;
			}
		} else {
			if (invokeOperationStep.getOutputMappings() != null	&& !invokeOperationStep.getOutputMappings().isEmpty()) {
				inSynch = false;	
			} else {
				inSynch = true;
			}
		}
		
		
		/*
		 * Add the missing variables and/or remove the extra variables.
		 */
		if (inSynch == false) {
			
			Map<IReference,OutputMapping> mappingsByVar = new HashMap<IReference,OutputMapping>();
			for (OutputMapping mapping : invokeOperationStep.getOutputMappings()) {
				mappingsByVar.put(mapping.getInvokeeVariable().getReference(), mapping);
			}
			
			List<Command> commands = new ArrayList<Command>();
			List<OutputMapping> newMappings = new ArrayList<OutputMapping>();
			
			// Add the new outputs
			if ( operation != null ) {
				for (Output output : operation.getOutputs()) {
					OutputMapping mapping = 
						(OutputMapping)StepPackage.eINSTANCE.createDynamicEObjectProxy(OutputMapping.class);
					
					commands.add(commandUtils.batchSet(mapping, 
							"invokeeVariable", 
							output));
					if (mappingsByVar.get(output.getReference()) != null) {
						// The previous mapping's path is carried over, even when it is null.
						VariablePath varPath = mappingsByVar.get(output.getReference()).getInvokerVariablePath();
						commands.add(commandUtils.batchSet(mapping, 
								"invokerVariablePath", 
								varPath));
					}
					
					newMappings.add(mapping);
				}
			}
			commands.add(commandUtils.batchRemoveAll(invokeOperationStep,
					"outputMappings", 
					invokeOperationStep.getOutputMappings()));
			
			if (newMappings != null && !newMappings.isEmpty()) {
				commands.add(commandUtils.batchAddAll(invokeOperationStep,
						"outputMappings", 
						newMappings));
			}
			
			commandUtils.executeBatch(commands);
		}
	}
}
