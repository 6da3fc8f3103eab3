package org.zenlevik.core.ui.actiondesigner.custom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.model.util.IDynamicEObject;
import org.zenlevik.core.step.descriptor.StepDescriptor;
import org.zenlevik.core.ui.actiondesigner.providers.IFigureProvider;

/**
 * Tooltip of a step: one row per feature of its step type (the features every step has left
 * out), the feature name beside its value; contained objects and the objects of a list (steps
 * aside) show their own features below.
 */
public class ToolTipProvider implements IFigureProvider {

	public ToolTipProvider() {
	}

	public IFigure getFigure(Step step, StepDescriptor reference) {
		IFigure containerFigure = new Figure();
		containerFigure.setLayoutManager(new GridLayout(2, false));
		createToolTipForEClass(containerFigure, step.eClass(), step);
		return containerFigure.getChildren().isEmpty() ? null : containerFigure;
	}

	protected void createToolTipForEClass(IFigure containerFigure, EClass eClass, EObject model) {
		for (EStructuralFeature feature : getFeatures(eClass)) {
			if (!ignoreFeature(feature)) {
				createToolTipForFeature(containerFigure, feature, asModel(model.eGet(feature)));
			}
		}
	}

	/**
	 * The value as the step type's model: an object of a step type as the proxy of its
	 * interface, a list element by element.
	 */
	private static Object asModel(Object value) {
		if (value instanceof IDynamicEObject) {
			return ((IDynamicEObject) value).getProxy();
		}
		if (value instanceof Collection) {
			List<Object> values = new ArrayList<Object>();
			for (Object each : (Collection<?>) value) {
				values.add(asModel(each));
			}
			return values;
		}
		return value;
	}

	protected void createToolTipForFeature(IFigure containerFigure, EStructuralFeature feature, Object featureValue) {
		if (featureValue instanceof Collection) {
			Collection<?> values = (Collection<?>) featureValue;
			if (values.isEmpty()) {
				return;
			}
			createNameAndValueFigures(containerFigure, getFeatureName(feature) + ":", null); //$NON-NLS-1$
			for (Object value : values) {
				if (value instanceof EObject && !(value instanceof Step)) {
					createToolTipForEClass(containerFigure, ((EObject) value).eClass(), (EObject) value);
				} else {
					createNameAndValueFigures(containerFigure, "", getFeatureValue(feature, value)); //$NON-NLS-1$
				}
			}
		} else if (featureValue instanceof EObject && !(featureValue instanceof IZenlevikElement)) {
			createToolTipForEClass(containerFigure, ((EObject) featureValue).eClass(), (EObject) featureValue);
		} else {
			String value = getFeatureValue(feature, featureValue);
			if (value != null && value.length() > 0) {
				createNameAndValueFigures(containerFigure, getFeatureName(feature) + ":", value); //$NON-NLS-1$
			}
		}
	}

	/**
	 * A row: the name on the left, the value (if any) on the right.
	 */
	protected void createNameAndValueFigures(IFigure containerFigure, String featureName, String featureValue) {
		Label nameFigure = new Label(featureName);
		containerFigure.add(nameFigure);
		containerFigure.getLayoutManager().setConstraint(nameFigure, new GridData(SWT.LEFT, SWT.TOP, false, false));
		IFigure valueFigure = createFeatureValueFigure(featureValue);
		if (valueFigure == null) {
			valueFigure = new Label(""); //$NON-NLS-1$
		}
		containerFigure.add(valueFigure);
		containerFigure.getLayoutManager().setConstraint(valueFigure, new GridData(SWT.LEFT, SWT.TOP, true, false));
	}

	/**
	 * A label of the value, or null for no value.
	 */
	protected IFigure createFeatureValueFigure(String featureValue) {
		if (featureValue == null || featureValue.length() == 0) {
			return null;
		}
		return new Label(featureValue);
	}

	/**
	 * The text of a value: a model element's display string, else its string form; null gives "".
	 */
	protected String getFeatureValue(EStructuralFeature feature, Object model) {
		if (model == null) {
			return ""; //$NON-NLS-1$
		}
		if (model instanceof IZenlevikElement) {
			String text = ((IZenlevikElement) model).getDisplayString();
			return text == null ? "" : text; //$NON-NLS-1$
		}
		return String.valueOf(model);
	}

	/**
	 * The feature name in words: "inputExpression" gives "Input Expression".
	 */
	protected String getFeatureName(EStructuralFeature feature) {
		String name = feature.getName();
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i == 0) {
				words.append(Character.toUpperCase(c));
			} else {
				if (Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
					words.append(' ');
				}
				words.append(c);
			}
		}
		return words.toString();
	}

	/**
	 * The features of the step type, without those every step has.
	 */
	protected List<EStructuralFeature> getFeatures(EClass eClass) {
		List<EStructuralFeature> features = new ArrayList<EStructuralFeature>(eClass.getEAllStructuralFeatures());
		if (StepPackage.eINSTANCE.getStep().isSuperTypeOf(eClass)) {
			features.removeAll(StepPackage.eINSTANCE.getStep().getEAllStructuralFeatures());
		}
		return features;
	}

	/**
	 * The text with its first letter in upper case.
	 */
	protected String capitalize(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	protected boolean ignoreFeature(EStructuralFeature feature) {
		return feature.isTransient() || feature.isDerived();
	}
}
