package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.StepPackage;

/**
 * Synchronizes the inputs and outputs when the ExecuteNamedQueryStep's namedQuery
 * field is modified. Existing mappings are re-used and unused mappings are removed.
 */
public class InputOutputSynchronizer {

	/**
	 * All model changes are queued through this and run with executeBatch.
	 */
	EMFCommandUtils commandUtils;
	
	public InputOutputSynchronizer(EMFCommandUtils commandUtils) {
		this.commandUtils = commandUtils;
	}
	
	public void synchronizeInputs(ExecuteNamedQueryStep executeNamedQueryStep) {
		synchronizeInputs(executeNamedQueryStep, executeNamedQueryStep.getNamedQuery());
	}
	
	/**
	 * If the input mappings are not in synch with the input variables of the given named
	 * query, the mappings are regenerated.
	 * 
	 * @param executeNamedQueryStep The step to synchronize.
	 * @param namedQuery The named query whose inputs will be synchronized with the input mappings.
	 *                     Can be null, in which case all existing input mappings are removed.
	 */
	public void synchronizeInputs(ExecuteNamedQueryStep executeNamedQueryStep, NamedQuery namedQuery) {
		// In sync only when the mappings match the query inputs one to one, in the same order, by
		// variable reference. For example, inputs [a, b] with mappings [b, a] fail this and are
		// rebuilt as [a, b], keeping each value.
		boolean inSynch = true;
		
		if (namedQuery != null && !namedQuery.getInputs().isEmpty()) {
			if (executeNamedQueryStep.getInputMappings() != null && !executeNamedQueryStep.getInputMappings().isEmpty()) {
			
				if (namedQuery.getInputs().size() == executeNamedQueryStep.getInputMappings().size() ) {
					Iterator<InputMapping> mappingIt = executeNamedQueryStep.getInputMappings().iterator();
		
					// The size check above guarantees mappingIt.next() never runs past the end.
					for (VariableDeclaration input : namedQuery.getInputs()) {
						InputMapping inputMapping = mappingIt.next();
						
						// Existing mappings are expected to have a query input variable. A null
						// one throws here and in the map built below.
						if (!input.getReference().equals(inputMapping.getQueryInputVariable().getReference())) {
							inSynch = false;
							break;
						}
						
						// Signal that the mapping should be regenerated if a place-holder value is set
						// even if the variables are the same
						if (inputMapping.getCallerVariablePath() != null) {
							inSynch = false;
							break;
						}
					}
				}
				else {
					inSynch = false;
				}
			}
			else {
				inSynch = false;
			}
		}
		else if ((executeNamedQueryStep.getInputMappings() != null && !executeNamedQueryStep.getInputMappings().isEmpty())){
			inSynch = false;
		}
		else {
			// both are empty
			inSynch = true;
		}
		
		// If not synchronized, determine which mappings should be re-used, which should be created,
		// and which should be removed.
		
		if (!inSynch) {
			// Keyed by variable reference. If two mappings share a reference, only the later one
			// is reused.
			Map<IReference, InputMapping> mappingsByVar = new HashMap<IReference, InputMapping>();
			for (InputMapping mapping : executeNamedQueryStep.getInputMappings()) {
				mappingsByVar.put(mapping.getQueryInputVariable().getReference(), mapping);
			}
			
			List<Command> commands = new ArrayList<Command>();
			
			List<InputMapping> newMappings = new ArrayList<InputMapping>();
			
			
			if (namedQuery !=null) {
			
				for (VariableDeclaration var : namedQuery.getInputs()) {
					
					// New mappings are always created, and old values are copied across by
					// reference.
					InputMapping mapping = (InputMapping) StepPackage.eINSTANCE.createDynamicEObjectProxy(
							InputMapping.class);
					
					// Every new mapping starts with an empty expression. A caller path is carried
					// over as expression text, which keeps the path check above from firing again.
					StatementBlock statementBlock = StatementParser.create();
					mapping.setInputExpression(statementBlock);
					commands.add(commandUtils.batchSet(mapping, "queryInputVariable", var));  
					
					if (mappingsByVar.get(var.getReference()) != null) {
						
						VariablePath variablePath = mappingsByVar.get(var.getReference()).getCallerVariablePath();
						StatementBlock expression = mappingsByVar.get(var.getReference()).getInputExpression();
						
						if (variablePath != null) { 
							statementBlock.setText(variablePath.getDisplayString());
						}
						else if (expression != null) {
							// Because the expression is contained, setting it on the new mapping
							// moves it out of the old one.
							commands.add(commandUtils.batchSet(mapping, "inputExpression", expression));
						}
					}
					
					newMappings.add(mapping);
				}
			}
			
			// The old mappings are removed before the new ones are added, within the same batch.
			// This runs even when the list is empty.
			commands.add(commandUtils.batchRemoveAll(executeNamedQueryStep, "inputMappings", executeNamedQueryStep.getInputMappings()));
			if (newMappings != null && !newMappings.isEmpty()) 	{
				commands.add(commandUtils.batchAddAll(executeNamedQueryStep, "inputMappings", newMappings));
			}
			
			// The removal and additions run together, so the step never holds old and new mappings
			// at once.
			commandUtils.executeBatch(commands);
		}
		
	}
	
	
	public void synchronizeOutputs(ExecuteNamedQueryStep executeNamedQueryStep) {
		synchronizeOutputs(executeNamedQueryStep, executeNamedQueryStep.getNamedQuery());
	}
	
	/**
	 * If the output mappings are not in synch with the output variables of the given named
	 * query, the mappings are regenerated.
	 * 
	 * @param executeNamedQueryStep The step to synchronize.
	 * @param namedQuery The named query whose outputs will be synchronized with the output mappings.
	 *                     Can be null, in which case all existing output mappings are removed.
	 */
	public void synchronizeOutputs(ExecuteNamedQueryStep executeNamedQueryStep, NamedQuery namedQuery) {
		boolean inSynch = true;
		// Unlike inputs, a caller path does not count as out of sync here, because output mappings
		// keep their paths.
		if (namedQuery != null && !namedQuery.getOutputs().isEmpty()) {
			if (executeNamedQueryStep.getOutputMappings() != null && !executeNamedQueryStep.getOutputMappings().isEmpty()) {
				// both are non-empty
				
				if (namedQuery.getOutputs().size() == executeNamedQueryStep.getOutputMappings().size() ) {
					Iterator<OutputMapping> mappingIt = executeNamedQueryStep.getOutputMappings().iterator();
		
					for (VariableDeclaration output : namedQuery.getOutputs()) {
						OutputMapping outputMapping = mappingIt.next();
						// Existing output mappings are expected to have a query output variable.
						if (!output.getReference().equals(outputMapping.getQueryOutputVariable().getReference())) {
							inSynch = false;
							break;
						}
					}
				}
				else {
					inSynch = false;
				}
			}
			else {
				inSynch = false;
			}
		}
		else if (executeNamedQueryStep.getOutputMappings() != null && !executeNamedQueryStep.getOutputMappings().isEmpty()) {
			inSynch = false;
		}
		else {
			// both are empty
			inSynch = true;
		}
		
		// If not synchronized, determine which mappings should be re-used, which should be created,
		// and which should be removed.
		
		if (!inSynch) {
			Map<IReference, OutputMapping> mappingsByVar = new HashMap<IReference, OutputMapping>();
			for (OutputMapping mapping : executeNamedQueryStep.getOutputMappings()) {
				mappingsByVar.put(mapping.getQueryOutputVariable().getReference(), mapping);
			}
			
			List<Command> commands = new ArrayList<Command>();
			
			List<OutputMapping> newMappings = new ArrayList<OutputMapping>();
			
			if (namedQuery != null) {
			
				for (VariableDeclaration var : namedQuery.getOutputs()) {
					
					OutputMapping mapping = (OutputMapping) StepPackage.eINSTANCE.createDynamicEObjectProxy(
							OutputMapping.class);
					
					commands.add(commandUtils.batchSet(mapping, "queryOutputVariable", var));
					
					if (mappingsByVar.get(var.getReference()) != null) {
						
					
						VariablePath variablePath = mappingsByVar.get(var.getReference()).getCallerVariablePath();
						// The path may be null and is set anyway. Being contained, it moves from
						// the old mapping to the new one.
						commands.add(commandUtils.batchSet(mapping, "callerVariablePath", variablePath));
					}
					
					newMappings.add(mapping);
				}
			}
			
			// The old mappings are removed before the new ones are added, within the same batch.
			commands.add(commandUtils.batchRemoveAll(executeNamedQueryStep, "outputMappings", executeNamedQueryStep.getOutputMappings()));
			if (newMappings != null && !newMappings.isEmpty()) 	{
				commands.add(commandUtils.batchAddAll(executeNamedQueryStep, "outputMappings", newMappings));
			}
			
			commandUtils.executeBatch(commands);
		}
		
	}
}
