package org.zenlevik.core.steps.decision;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.variable.StatementBlock;

/**
 * Represents the additional information an implementer of a decision step needs to resolve a decision.
 * 
 *
 */
public interface DecisionInfo extends EObject {
  
  /**
   * Get the expression.
   * @return The expression
   */
  @Containment(true)
  StatementBlock getExpression();

  /**
   * Set the expression.
   * @param newExpression The expression
   */
  void setExpression(StatementBlock newExpression);


}
