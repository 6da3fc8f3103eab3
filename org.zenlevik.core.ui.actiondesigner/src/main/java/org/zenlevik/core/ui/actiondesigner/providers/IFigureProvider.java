/*
 * Declares one callback that builds a draw2d figure for a step, given the step's descriptor.
 */
package org.zenlevik.core.ui.actiondesigner.providers;

import org.eclipse.draw2d.IFigure;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.StepDescriptor;

public interface IFigureProvider {
	public abstract IFigure getFigure(Step step, StepDescriptor reference);
}
