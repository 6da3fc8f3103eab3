/*
 * Gives JFace labels for Step elements by looking up their descriptor in the system StepRegistry.
 * Anything that is not a Step gets the default image and the unknown text.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.step.registry.StepRegistry;

public class StepLabelProvider
    extends LabelProvider {

  public Image getImage(Object element) {
    Image image = null;
    StepDescriptor stepDescriptor = null;
    if(element instanceof Step) {
      stepDescriptor = getStepDescriptor((Step)element);
    }
    // The else branch is also reached for a Step whose registry lookup returns null.
    if(stepDescriptor != null) {
      image = ActionImageProvider.getImage(stepDescriptor.getDiagramDescriptor().getSmallImage(), 1);
    } else {
      image = ActionImageProvider.getDefaultImage(1);
    }
    return image;
  }

  public String getText(Object element) {
    String text = null;
    StepDescriptor stepDescriptor = null;
    if(element instanceof Step) {
      text = ((Step)element).getName();
      // A null or empty name falls back to the descriptor id, then to the localized unknown text.
      if(text == null || text.length() == 0) {
        stepDescriptor = getStepDescriptor((Step)element);
        text = (stepDescriptor != null) ? stepDescriptor.getId() : null;
      }
    }
    return (text != null) ? text : Messages.StepLabelProvider_UNKNOWN;
  }

  public StepDescriptor getStepDescriptor(Step step) {
    return StepRegistry.getSystemInstance().getStepDescriptor(step);
  }
}
