/*
 * Picks which features of an invoke-method step show in its diagram tool tip, gives five of them
 * readable labels, and draws each parameter mapping as a single name-and-value line. Any other
 * model is left to the base provider.
 */
package org.zenlevik.core.steps.common.invoke;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.ui.actiondesigner.custom.ToolTipProvider;

/**
 * Provider for class-specific tool tips for the Invoke Method step.
 */
public class InvokeMethodToolTipProvider extends ToolTipProvider {

	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass) {
		// The order of insertion is the order in which the tool tip shows the rows.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
		
		features.add(eClass.getEStructuralFeature("name")); //$NON-NLS-1$
		
		// Features that only some step classes have are added only when the class defines them, so
		// a step with no bean or invocation settings shows none of those rows.
		EStructuralFeature feature = eClass.getEStructuralFeature("invocationType"); //$NON-NLS-1$
		if(feature != null) features.add(feature);
		
		feature = eClass.getEStructuralFeature("instanceVariable"); //$NON-NLS-1$
		if(feature != null) features.add(feature);
		
		feature = eClass.getEStructuralFeature("beanType"); //$NON-NLS-1$
		if(feature != null) features.add(feature);

		feature = eClass.getEStructuralFeature("beanName"); //$NON-NLS-1$
		if(feature != null) features.add(feature);

		features.add(eClass.getEStructuralFeature("methodName")); //$NON-NLS-1$
		features.add(eClass.getEStructuralFeature("returnType")); //$NON-NLS-1$
		features.add(eClass.getEStructuralFeature("returnVariable")); //$NON-NLS-1$
		features.add(eClass.getEStructuralFeature("parameterMappings")); //$NON-NLS-1$
		
		return features;
	}
	
	@Override
	public String getFeatureName(EStructuralFeature feature) {
		// Only these five feature names get custom labels; the others, such as name, beanType and
		// beanName, take the base provider's label.
		if(feature.getName().equals("parameterMappings")) return "Parameters"; //$NON-NLS-1$ //$NON-NLS-2$
		if(feature.getName().equals("returnType")) return "Return Type"; //$NON-NLS-1$ //$NON-NLS-2$
		if(feature.getName().equals("returnVariable")) return "Return Variable"; //$NON-NLS-1$ //$NON-NLS-2$
		if(feature.getName().equals("methodName")) return "Method Name"; //$NON-NLS-1$ //$NON-NLS-2$
		if(feature.getName().equals("instanceVariable")) return "Instance Variable"; //$NON-NLS-1$ //$NON-NLS-2$
		return super.getFeatureName(feature);
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model) {
		// A parameter mapping is shown as one row: its formatted parameter name with its type in
		// parentheses, then its formatted argument value.
		if(model instanceof ParameterMapping) {
			ParameterMapping parameterMapping = (ParameterMapping)model;
			
			StringBuilder featureNameValue = new StringBuilder();
			featureNameValue.append(super.getFeatureValue(eClass.getEStructuralFeature("parameterName"), parameterMapping.getParameterName())); //$NON-NLS-1$
			featureNameValue.append("(").append(parameterMapping.getParameterType()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			
			String featureValue = super.getFeatureValue(eClass.getEStructuralFeature("argument"), parameterMapping.getArgument()); //$NON-NLS-1$
			
			createNameAndValueFigures(containerFigure, featureNameValue.toString(), featureValue);
		}
		else {
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
		
	}
}
