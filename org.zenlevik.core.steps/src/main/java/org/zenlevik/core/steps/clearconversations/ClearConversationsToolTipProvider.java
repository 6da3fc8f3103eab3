/*
 * Changes tooltips so that a Conversation model shows only its value, obtained from
 * getFeatureValue with no feature, as one centered figure; every other model gets the base
 * tooltip.
 */
package org.zenlevik.core.steps.clearconversations;

import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class ClearConversationsToolTipProvider extends ToolTipProvider {
    @Override
    protected void createToolTipForEClass(IFigure mainFigure, EClass eClass, EObject model) {
        if (model instanceof Conversation) {
            String featureValue = super.getFeatureValue(null, model);
            IFigure valueFig = createFeatureValueFigure(featureValue);
            // If no value figure can be made, the conversation's tooltip gets nothing added.
            if (valueFig != null) {
                // The figure spans two grid columns and one row.
                mainFigure.getLayoutManager().setConstraint(valueFig, new GridData(SWT.CENTER, SWT.TOP, false, false, 2, 1));
                mainFigure.add(valueFig);
            }
        } else {
            super.createToolTipForEClass(mainFigure, eClass, model);
        }
    }
}
