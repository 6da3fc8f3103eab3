/*
 * Checks a decision range step in three ways: it has at least one decision, every decision has a
 * non-empty name, and every decision has non-empty expression text. Each kind of problem is
 * reported once, however many decisions have it.
 */
package org.zenlevik.core.steps.decisionrange;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.ConstraintStatus;

/**
 * Validation of a decision range step.
 */
public class DecisionRangeValidation extends AbstractModelConstraint {
	
	@Override
	public IStatus validate(IValidationContext ctx) {
		DecisionRangeStep step = (DecisionRangeStep) ctx.getTarget();
		List<IStatus> statuses = new ArrayList<IStatus>();
		// Only print one error per category of error.
		boolean expressionInvalid = false;
		boolean nameInvalid = false;
		// A null list and an empty list are treated the same way, and either one skips the
		// per-decision checks.
		if (step.getDecisions() == null || step.getDecisions().size() == 0) {
			statuses.add(ConstraintStatus.createStatus(ctx, null, "No decision range expressions provided."));
		} else {
			for (DecisionRangeInfo rangeInfo : step.getDecisions()) {
				if (!nameInvalid && (rangeInfo.getDecisionName() == null || rangeInfo.getDecisionName().length() == 0)) {
					nameInvalid = true;
					statuses.add(ConstraintStatus.createStatus(ctx, null, "At least one decision range does not specify a name."));
				}
				if (!expressionInvalid && (rangeInfo.getExpression() == null || rangeInfo.getExpression().getText() == null || rangeInfo.getExpression().getText().length() == 0)) {
					expressionInvalid = true;
					statuses.add(ConstraintStatus.createStatus(ctx, null, "At least one decision range does not specify an expression."));
				}
			}
		}
		// Is this step valid?
		if (statuses.size() == 0) {
			return ctx.createSuccessStatus();
		}
		// Example: two decisions that both lack a name and an expression produce two statuses,
		// which go into a multi-status; a single problem is returned as that status on its own.
		if (statuses.size() == 1) {
			return statuses.get(0);
		}
		return ConstraintStatus.createMultiStatus(ctx, "Decision Range Validation", new Object[0], statuses);
	}
}
