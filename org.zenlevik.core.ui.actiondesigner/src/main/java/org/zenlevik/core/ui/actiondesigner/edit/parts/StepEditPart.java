/*
 * A contract for step edit parts: each gives its descriptor and semantic Step, and can toggle
 * start-step decoration.
 */
package org.zenlevik.core.ui.actiondesigner.edit.parts;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;

public interface StepEditPart {

    public StepDescriptor getStepDescriptor();

    public Step getStep();

    public void decorateAsStartStep(boolean isStartStep);

}
