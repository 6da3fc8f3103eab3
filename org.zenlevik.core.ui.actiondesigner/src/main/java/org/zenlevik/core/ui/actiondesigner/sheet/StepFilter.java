/*
 * Decides whether the General tab applies to a selection: select accepts only selections that
 * transform to a Step. Step edit parts whose descriptor hides the General tab are mapped to null
 * first, so they are rejected. Every other selection is transformed by the inherited
 * AbstractFilter logic.
 */
package org.zenlevik.core.ui.actiondesigner.sheet;

import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.step.descriptor.PropertiesSheetDescriptor;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.edit.parts.DynamicStepNameEditPart;
import org.zenlevik.core.ui.actiondesigner.edit.parts.StepEditPart;

public class StepFilter extends AbstractFilter
{

    public boolean select(Object toTest)
    {
        return (transformSelection(toTest) instanceof Step);
    }

    public Object transformSelection(Object selection)
    {
        StepDescriptor stepDescriptor = null;

        if (selection instanceof StepEditPart) {
            stepDescriptor = ((StepEditPart)selection).getStepDescriptor();
        }
        else if (selection instanceof DynamicStepNameEditPart) {
            stepDescriptor = ((DynamicStepNameEditPart)selection).getStepDescriptor();
        }

        if (stepDescriptor != null) {
            PropertiesSheetDescriptor propertiesSheetDescriptor = stepDescriptor.getDiagramDescriptor().getPropertiesSheetDescriptor();
            // A missing properties-sheet descriptor does not hide the tab.
            if ((propertiesSheetDescriptor != null) && (propertiesSheetDescriptor.isShowGeneralTab() == false)) {
                return null;
            }
        }

        return super.transformSelection(selection);
    }
}
