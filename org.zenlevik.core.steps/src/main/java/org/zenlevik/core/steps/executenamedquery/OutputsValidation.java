/*
 * Validation constraint that checks an execute-named-query step's output mappings against its
 * named query's output variables. A step without a query passes. When the counts match, mappings
 * and outputs are paired by position, and each pair is checked for a missing assignment, an
 * unresolved path type or a raw type mismatch. Otherwise the count mismatch is reported. Zero
 * problems give success, one gives that status, and several are wrapped in a multi-status.
 */
package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class OutputsValidation extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		ExecuteNamedQueryStep step = (ExecuteNamedQueryStep) ctx.getTarget();
		List<IStatus> statuses = new ArrayList<IStatus>();

		// With no query there is nothing to compare mappings against.
		if (step.getNamedQuery() == null) {
			return ctx.createSuccessStatus();
		}

		if (step.getOutputMappings() != null) {
			if (step.getNamedQuery().getOutputs() != null) {
				// Pairing is positional: mapping i is checked against output i. For example, 2
				// mappings against 3 outputs skips the pairing and reports "[2] ... [3]".
				if (step.getOutputMappings().size() == step.getNamedQuery().getOutputs().size()) {
					Iterator<OutputMapping> outputMappingIterator = step.getOutputMappings().iterator();
					for (VariableDeclaration outputVariable : step.getNamedQuery().getOutputs()) {
						OutputMapping outputMapping = outputMappingIterator.next();

						// The else-if chain reports at most one problem per mapping.
						if (outputMapping.getCallerVariablePath() == null) {
							statuses.add(ConstraintStatus.createStatus(ctx, null,
							        "Output mapping [{0}] does not have an assignment", new Object[] {
									outputMapping.getQueryOutputVariable()
									        .getDisplayString() }));
						}
						else if (outputMapping.getCallerVariablePath().getEndType() == null) {
							// the assignment no longer resolves to a type
							statuses.add(ConstraintStatus.createStatus(ctx, null,
							        "Invalid output mapping. Please reassign outputs for execute named query step: [{0}], named query: [{1}]",
							        new Object[] {
							                step.getName(),
							                step.getNamedQuery().getName() }));
						}
						else if (!outputVariable.getDataType().getRawType()
						        .equals(outputMapping.getCallerVariablePath().getEndType().getRawType())) {
							statuses.add(ConstraintStatus.createStatus(
							        ctx,
							        null,
							        "The type for the output mapping [{0}] does not match the type for the named query output [{1}]",
							        new Object[] {
							                outputMapping.getCallerVariablePath().getDisplayString(),
							                outputVariable.getDisplayString() }));

						}

					}
				}
				else {
					statuses.add(ConstraintStatus.createStatus(ctx, null,
					        "Step has [{0}] output mappings defined but the named query has [{1}] output variables defined",
					        new Object[] {
							new Integer(step.getOutputMappings()
							        .size()),
							new Integer(step.getNamedQuery().getOutputs().size()) }));
				}
			}
			else if (step.getOutputMappings().size() > 0) {
				statuses.add(ConstraintStatus.createStatus(ctx, null,
				        "Step has [{0}] output mappings defined but the named query has none",
				        new Object[] {
				                new Integer(step.getOutputMappings()
				                        .size()) }));
			}
		}
		else if (step.getNamedQuery().getOutputs() != null && step.getNamedQuery().getOutputs().size() > 0) {
			statuses.add(ConstraintStatus.createStatus(ctx, null,
			        "Step has no output mappings defined but the named query has [{0}] output variables defined",
			        new Object[] {
			                new Integer(step.getNamedQuery()
			                        .getOutputs().size()) }));
		}
		// A single status is returned on its own instead of inside a one-element multi-status.
		if (statuses.size() == 0) {
			return ctx.createSuccessStatus();
		}
		else if (statuses.size() == 1) {
			return statuses.get(0);
		}
		else {
			return ConstraintStatus.createMultiStatus(ctx, "Output Mapping Validation",
			        new Object[] {}, statuses);
		}
	}

}
