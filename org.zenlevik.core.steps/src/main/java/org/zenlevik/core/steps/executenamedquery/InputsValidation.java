/*
 * EMF validation constraint that checks an execute-named-query step's input mappings against the
 * named query's input variables. Each problem adds a status: no problems give success, one problem
 * gives that status alone, and several are wrapped in a multi-status. A step with no named query
 * always passes.
 */
package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.VariableDeclaration;

public class InputsValidation extends AbstractModelConstraint {

	@Override
	public IStatus validate(IValidationContext ctx) {
		ExecuteNamedQueryStep step = (ExecuteNamedQueryStep) ctx.getTarget();
		List<IStatus> statuses = new ArrayList<IStatus>();
		if (step.getNamedQuery() == null) {
			return ctx.createSuccessStatus();
		}
		if(step.getInputMappings() != null) {
			if (step.getNamedQuery().getInputs() != null) {
				// Mappings are paired with inputs by position, so the per-mapping checks run only
				// when the two counts match; for example, 3 mappings against 2 inputs gives one
				// status, "[3] … [2]", and no per-mapping checks.
				if(step.getInputMappings().size() == step.getNamedQuery().getInputs().size()) {
					Iterator<InputMapping> inputMappingIterator = step.getInputMappings().iterator();
					for(VariableDeclaration declaration :step.getNamedQuery().getInputs()) {
						InputMapping inputMapping = inputMappingIterator.next();
						// A mapping counts as unassigned when it has no caller variable path and
						// its expression is missing, has null text or has empty text.
						if ((inputMapping.getCallerVariablePath() == null) && 
								((inputMapping.getInputExpression() == null) || 
								inputMapping.getInputExpression().getText() == null ||
								"".equals(inputMapping.getInputExpression().getText()))) {
							statuses.add(ConstraintStatus.createStatus(ctx, null, "Input mapping [{0}] does not have an assignment", //$NON-NLS-1$
									new Object[] {inputMapping.getQueryInputVariable().getDisplayString()}));
						} else if ((inputMapping.getCallerVariablePath() != null) && (inputMapping.getCallerVariablePath().getEndType() == null)) {
							statuses.add(ConstraintStatus.createStatus(ctx, null, "Invalid input mapping. Please reasign inputs for execute named query step: [{0}], named query: [{1}]", //$NON-NLS-1$
									new Object[] {step.getName(), step.getNamedQuery().getName()}));
						}

						if (inputMapping.getInputExpression() != null) {
							// Each declaration in the expression with a null data type adds its
							// own status, so one mapping can add several of the same message.
							for(ITypeHolder type :inputMapping.getInputExpression().getDeclarations()) {
								if (type.getDataType() == null) {
									statuses.add(ConstraintStatus.createStatus(ctx, null, "Invalid input mapping. Please reassign inputs for execute named query step: [{0}], named query: [{1}]", //$NON-NLS-1$
											new Object[] {step.getName(), step.getNamedQuery().getName()}));
								}
							}
						}

					}
				} else {
					statuses.add(ConstraintStatus.createStatus(ctx, null, "Step has [{0}] input mappings defined but the named query has [{1}] input variables defined", //$NON-NLS-1$
							new Object[] {new Integer(step.getInputMappings().size()), new Integer(step.getNamedQuery().getInputs().size())}));
				}
			} else if (step.getInputMappings().size() > 0){
				statuses.add(ConstraintStatus.createStatus(ctx, null, "Step has [{0}] input mappings defined but the named query has none", //$NON-NLS-1$
						new Object[] {new Integer(step.getInputMappings().size())}));
			}
		} else if ((step.getNamedQuery().getInputs() != null) && (step.getNamedQuery().getInputs().size() > 0)){
				statuses.add(ConstraintStatus.createStatus(ctx, null, "Step has no input mappings defined but the named query has [{0}] input variables defined", //$NON-NLS-1$
						new Object[] {new Integer(step.getNamedQuery().getInputs().size())}));

		}
		if (statuses.size() == 0) {
			return ctx.createSuccessStatus();
		} else if (statuses.size() == 1) {
			return statuses.get(0);
		}
		return ConstraintStatus.createMultiStatus(ctx, "Input Mapping Validation", new Object[0], statuses); //$NON-NLS-1$
	}

}
