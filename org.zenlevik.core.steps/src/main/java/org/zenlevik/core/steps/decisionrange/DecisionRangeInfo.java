package org.zenlevik.core.steps.decisionrange;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.steps.decision.DecisionInfo;

/**
 * Represents the additional information an implementer of a decision step needs to resolve a decision.
 * 
 *
 */
public interface DecisionRangeInfo extends DecisionInfo {
  
  /**
   * Get branch target step
   * @return Step
   */
  public Step getBranchTargetStep();
  /**
   * Set branch target step
   * @param branchTargetStep Desired Step
   */
  public void setBranchTargetStep(Step branchTargetStep);

  /**
   * Get Decision name
   * @return Name
   */
  public String getDecisionName();
  /**
   * Set decision name
   * @param decisionName Desired name
   */
  public void setDecisionName(String decisionName);

}
