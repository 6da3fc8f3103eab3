/*
 * Builds tooltip rows for invoke-operation steps. The two mapping list features are relabelled
 * "Inputs" and "Outputs". Each input or output mapping becomes one name/value row: the name is the
 * invokee variable with its data type in parentheses, and the value is the assigned path or
 * expression. Any other model falls back to the inherited tooltip.
 */
package org.zenlevik.core.steps.invokeoperation;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * ToolTip provider for InvokeOperation Step.
 */
public class InvokeOperationToolTipProvider extends ToolTipProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider#getFeatureName(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public String getFeatureName(EStructuralFeature feature) {
		// Only these two feature names get fixed labels; every other feature name is resolved by
		// the base provider.
		if (feature.getName().equals("inputMappings")) { //$NON-NLS-1$
			return "Inputs"; //$NON-NLS-1$
		}
		if (feature.getName().equals("outputMappings")) { //$NON-NLS-1$
			return "Outputs"; //$NON-NLS-1$
		}
		return super.getFeatureName(feature);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider#createToolTipForEClass(org.eclipse.draw2d.IFigure, org.eclipse.emf.ecore.EClass, org.eclipse.emf.ecore.EObject)
	 */
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model) {
		if (model instanceof InputMapping) {
			InputMapping inputMapping = (InputMapping) model;
			VariableDeclaration variable = inputMapping.getInvokeeVariable();
			// A mapping with no invokee variable produces no row and does not fall back to the
			// inherited tooltip either.
			if (variable == null) {
				return;
			}

			String cardinality = variable.isCollection() ? "[]" : ""; //$NON-NLS-1$ //$NON-NLS-2$
			StringBuilder featureNameValue = new StringBuilder();
			featureNameValue.append(super.getFeatureValue(eClass.getEStructuralFeature("invokeeVariable"), variable)); //$NON-NLS-1$
			// The name reads as the variable text, then the type label plus "[]" for a collection
			// variable in parentheses, then a trailing colon.
			featureNameValue.append("(").append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(variable.getDataType())).append(cardinality).append("):"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			String featureValue;
			// When an input expression exists, it wins over the variable path as the shown value.
			if (inputMapping.getInputExpression() == null) {
				featureValue = super.getFeatureValue(eClass.getEStructuralFeature("invokerVariablePath"), inputMapping.getInvokerVariablePath()); //$NON-NLS-1$
			} else {
				featureValue = super.getFeatureValue(eClass.getEStructuralFeature("inputExpression"), inputMapping.getInputExpression()); //$NON-NLS-1$
			}

			createNameAndValueFigures(containerFigure, featureNameValue.toString(), featureValue);

		} else if (model instanceof OutputMapping) {
			OutputMapping outputMapping = (OutputMapping) model;
			Output output = outputMapping.getInvokeeVariable();
			if (output == null) {
				return;
			}

			// Outputs never get the "[]" suffix; the empty cardinality keeps the name format the
			// same as for inputs.
			String cardinality = ""; //$NON-NLS-1$
			StringBuilder featureNameValue = new StringBuilder();
			featureNameValue.append(super.getFeatureValue(eClass.getEStructuralFeature("invokeeVariable"), output)); //$NON-NLS-1$
			featureNameValue.append("(").append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(output.getDataType())).append(cardinality).append("):"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String featureValue = super.getFeatureValue(eClass.getEStructuralFeature("invokerVariablePath"), outputMapping.getInvokerVariablePath()); //$NON-NLS-1$

			createNameAndValueFigures(containerFigure, featureNameValue.toString(), featureValue);
		} else {
			// Models that are neither input nor output mappings use the inherited tooltip layout.
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
	}
}
