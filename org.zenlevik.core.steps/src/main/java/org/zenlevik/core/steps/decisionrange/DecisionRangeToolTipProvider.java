/*
 * Builds the hover tooltip for a decision range step: the default step is left out, and each
 * decision shows as its name followed by a colon and then its expression's value.
 */
package org.zenlevik.core.steps.decisionrange;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

public class DecisionRangeToolTipProvider extends ToolTipProvider {

	@Override
	protected boolean ignoreFeature(EStructuralFeature feature) {
		// Features are matched by name, so any feature called defaultStep is skipped; every other
		// feature is passed to the superclass.
		if (feature.getName().equals("defaultStep")) {
			return true;
		}
		return super.ignoreFeature(feature);
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model) {
		if (model instanceof DecisionRangeInfo) {
			DecisionRangeInfo decisionRangeInfo = (DecisionRangeInfo) model;
			createNameAndValueFigures(containerFigure, decisionRangeInfo.getDecisionName() + ":",
				getFeatureValue(null, decisionRangeInfo.getExpression()));
		} else {
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
	}
}
