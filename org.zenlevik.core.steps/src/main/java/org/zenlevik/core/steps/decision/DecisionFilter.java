package org.zenlevik.core.steps.decision;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Select {@link DecisionStep}s.
 *
 */
public class DecisionFilter extends AbstractFilter {

  /**
   * Selects the object only if it resolves to a {@link DecisionStep}.
   */
  @Override
  public boolean select(Object toTest) {
    // The transformed selection is tested, not toTest itself; a null result is never selected.
    Object step = transformSelection(toTest);
    return step instanceof DecisionStep;
  }

}
