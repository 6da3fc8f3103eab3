package org.zenlevik.core.steps.decisionrange;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

/**
 * Select {@link DecisionRangeStep}s.
 *
 */
public class DecisionRangeFilter extends AbstractFilter {

  /**
   * Selects the object only if it resolves to a {@link DecisionRangeStep}.
   */
  @Override
  public boolean select(Object toTest) {
    // The transformed selection is tested, not toTest itself; a null result is never selected.
    Object step = transformSelection(toTest);
    return step instanceof DecisionRangeStep;
  }

}
