package org.zenlevik.core.ui.actiondesigner.expressions;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An expression evaluated on objects of its context class, whose value can be assigned to a
 * feature of an object.
 */
public abstract class ZenlevikAbstractExpression {

	private final EClass context;

	protected ZenlevikAbstractExpression(EClass context) {
		this.context = context;
	}

	public EClass context() {
		return context;
	}

	protected abstract Object doEvaluate(Object context, Map env);

	public Object evaluate(Object context) {
		return evaluate(context, Collections.EMPTY_MAP);
	}

	/**
	 * The value for the context object, or null when the object is not of the context class.
	 */
	public Object evaluate(Object context, Map env) {
		if (context() == null || context() instanceof EClass && context instanceof EObject
				&& context().isSuperTypeOf(((EObject) context).eClass())) {
			return doEvaluate(context, env);
		}
		return null;
	}

	/**
	 * Sets the feature of the target to the value of the expression on the target. A text value of
	 * a feature of another data type is converted; a many-valued feature gets the value added (each
	 * of a collection's values).
	 */
	@SuppressWarnings("unchecked")
	public void assignTo(EStructuralFeature feature, EObject target) {
		Object value = evaluate(target);
		value = value != null ? performCast(value, feature) : null;
		if (feature.isMany()) {
			List<Object> destination = (List<Object>) target.eGet(feature);
			if (value instanceof Collection) {
				for (Object next : (Collection<?>) value) {
					destination.add(performCast(next, feature));
				}
			} else if (value != null) {
				destination.add(value);
			}
		} else {
			target.eSet(feature, value);
		}
	}

	protected Object performCast(Object value, EStructuralFeature feature) {
		if (value instanceof String && feature.getEType() instanceof EDataType
				&& feature.getEType().getInstanceClass() != String.class) {
			return EcoreUtil.createFromString((EDataType) feature.getEType(), (String) value);
		}
		return value;
	}
}
