/*
 * Builds tooltip content for an execute-named-query step, adjusting the generic query tooltip of
 * its superclass. Features are reordered so single-valued ones come first and input mappings come
 * before output mappings, and three features get fixed display labels. Each input or output
 * mapping is drawn as a single name/value row built from its query variable. The namedQuery
 * feature gets extra rows for the query's type and text. Any other model or feature falls through
 * to the superclass.
 */
package org.zenlevik.core.steps.executenamedquery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.steps.common.QueryToolTipProvider;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

public class ExecuteNamedQueryToolTipProvider extends QueryToolTipProvider {

	/**
	 * Single-valued features first, then the many-valued ones, inputMappings before
	 * outputMappings.
	 */
	private static class FeatureComparator implements Comparator<EStructuralFeature> {
		public int compare(EStructuralFeature feature1, EStructuralFeature feature2) {
			// Boolean.compare puts false before true, so single-valued features sort ahead of
			// many-valued ones.
			int result = Boolean.compare(feature1.isMany(), feature2.isMany());

			// Only the inputMappings/outputMappings pair is ordered here; any other two
			// many-valued features compare equal, so the stable Collections.sort keeps their order
			// from the superclass.
			if (result == 0 && feature1.isMany()) {
				// If both are many, compare the names
				
				if (feature1.getName().equals("inputMappings")
						&& feature2.getName().equals("outputMappings")) {
					result = -1;
				}
				else if (feature1.getName().equals("outputMappings")
						&& feature2.getName().equals("inputMappings")) {
					result = 1;
				}
			}
			return result;
		}
	}
	
	@Override
	protected List<EStructuralFeature> getFeatures(EClass eClass) {
		// Sorts a copy so the list returned by the superclass is left unchanged.
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>(super.getFeatures(eClass));
		Collections.sort(features, new FeatureComparator());
		return features;
	}
	
	@Override
	public String getFeatureName(EStructuralFeature feature) {

		if (feature.getName().equals("namedQuery")) {
			return "Named Query";
		}
		else if (feature.getName().equals("inputMappings")) {
			return "Inputs";
		}
		else if (feature.getName().equals("outputMappings")) {
			return "Outputs";
		}
		else {
			return super.getFeatureName(feature);
		}
			
	}
	
	@Override
	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model) {
		
		if (model instanceof InputMapping) {
			InputMapping inputMapping = (InputMapping) model;
			
			
			
			VariableDeclaration variable = inputMapping.getQueryInputVariable();
			
			// A mapping with no query variable produces no row at all, not even the superclass
			// rendering.
			if (variable == null) return;
			
			// Builds a label of the form name(Type): with [] after the type for collection
			// variables, for example "count(Integer[]):".
			String collectionSuffix = variable.isCollection() ? "[]" : "";
			
			
			StringBuilder featureNameValue = new StringBuilder();
			
			featureNameValue.append(
					super.getFeatureValue(
							eClass.getEStructuralFeature("queryInputVariable"), 
							variable))
				.append("(")
				.append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(variable.getDataType()))
				.append(collectionSuffix)
				.append("):");
			
			// For inputs, the value column is the mapping's input expression.
			String featureValue = super.getFeatureValue(
					eClass.getEStructuralFeature("inputExpression"), 
					inputMapping.getInputExpression());
			
			createNameAndValueFigures(containerFigure, featureNameValue.toString(), featureValue);		
		}
		else if (model instanceof OutputMapping) {
			OutputMapping outputMapping = (OutputMapping) model;
			
			VariableDeclaration variable = outputMapping.getQueryOutputVariable();
			
			if (variable == null) return;
			
			String collectionSuffix = variable.isCollection() ? "[]" : "";
			
			StringBuilder featureNameValue = new StringBuilder();
			
			featureNameValue.append(
					super.getFeatureValue(
							eClass.getEStructuralFeature("queryOutputVariable"), 
							variable))
				.append("(")
				.append(ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(variable.getDataType()))
				.append(collectionSuffix)
				.append("):");
			
			// For outputs, the value column is the caller variable path rather than an expression.
			String featureValue = super.getFeatureValue(
					eClass.getEStructuralFeature("callerVariablePath"), 
					outputMapping.getCallerVariablePath());
			
			createNameAndValueFigures(containerFigure, featureNameValue.toString(), featureValue);		
		}
		else {
			super.createToolTipForEClass(containerFigure, eClass, model);
		}
		
	}
	
	@Override
	protected void createToolTipForFeature(IFigure containerFigure, EStructuralFeature feature, Object featureValue) {
		// The default row for the feature is drawn first, so the query details appear below it.
		super.createToolTipForFeature(containerFigure, feature, featureValue);
		
		if (feature.getName().equals("namedQuery") && featureValue != null) {
			
			NamedQuery namedQuery = (NamedQuery) featureValue;
			
			// The Query Type row is skipped when the type is null or prints as an empty string;
			// otherwise it is shown in upper case.
			if (namedQuery.getQueryType() != null && namedQuery.getQueryType().toString().length() > 0) {
				createNameAndValueFigures(containerFigure, "Query Type:", namedQuery.getQueryType().toString().toUpperCase());
			}
			
			// Whenever a named query is set, a Query Text row is always added, and it shows an
			// empty string if the query has no text block.
			createNameAndValueFigures(containerFigure, "Query Text:", 
					namedQuery.getQueryText() == null ? "" : namedQuery.getQueryText().getText());
		}
	}
}
