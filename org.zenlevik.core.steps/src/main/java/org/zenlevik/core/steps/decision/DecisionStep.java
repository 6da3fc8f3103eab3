package org.zenlevik.core.steps.decision;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;

/**
 * Represents information needed for a decision.
 * <p/>
 * 
 */
public interface DecisionStep extends Step {
  /**
   * Get the information.
   * @return The information
   */
  @Containment(true)
  DecisionInfo	getDecision();

  /**
   * Set the information.
   * @param newDecision The information
   */
  void	setDecision(DecisionInfo newDecision);

  /**
   * Get yes step
   * @return yes step
   */
  Step getYesStep();

  /**
   * Set yes step
   * @param yesStep step for yes
   */
  void setYesStep(Step yesStep);

  /**
   * Get no step
   * @return no step
   */
  Step getNoStep();

  /**
   * Set no step
   * @param noStep step for no
   */
  void setNoStep(Step noStep);

}
