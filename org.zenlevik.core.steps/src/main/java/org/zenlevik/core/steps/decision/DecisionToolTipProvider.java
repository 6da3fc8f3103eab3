package org.zenlevik.core.steps.decision;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

/**
 * Extension of ToolTipProvider which ignore yes and no features.
 * <p/>
 * 
 */
public class DecisionToolTipProvider extends ToolTipProvider {

  /**
   * Checks to see if the feature is yesStep or noStep.
   */
  @Override
  protected boolean ignoreFeature(EStructuralFeature feature) {
    // The branch target features are never shown in the tooltip
    if (feature.getName().equals("yesStep") ||
        feature.getName().equals("noStep")) {
      // The names match exactly and are case-sensitive, so renaming either feature in the model
      // would make it show again.
      return true;
    }
    return super.ignoreFeature(feature);
  }
}
