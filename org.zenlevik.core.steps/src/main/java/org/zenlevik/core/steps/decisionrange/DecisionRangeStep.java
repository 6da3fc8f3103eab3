package org.zenlevik.core.steps.decisionrange;

import java.util.List;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;

/**
 * This class represents a decision range step where the one whose boolean expression results to true 
 * will lead to the specified branched step.
 */

public interface DecisionRangeStep extends Step {
	
	/**
	 * 
	 * @return the list of conditional expression-branched step pairs
	 */
	@Containment(true)
	public List<DecisionRangeInfo> getDecisions();
	
	/**
	 * 
	 * @param decisions a list of conditional expression-branched step pairs
	 */
	public void setDecisions(List<DecisionRangeInfo> decisions);
	
	/**
	 * 
	 * @return the default step to execute if no boolean expression evaluates to true
	 */
	public Step getDefaultStep();
	
	/**
	 * 
	 * @param defaultStep the default step to execute if no boolean expression evaluates to true
	 */
	public void setDefaultStep(Step defaultStep);
}
