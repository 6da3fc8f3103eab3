package org.zenlevik.core.model.builders;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * Builds a variable declaration (already placed by the builder that made this one).
 */
public class VariableBuilder extends ZenlevikElementBuilder<VariableDeclaration>
{
	protected VariableBuilder(VariableDeclaration declaration)
	{
		super(declaration);
	}

	/**
	 * Gives the declaration the values of the source (owned values copied), except its id.
	 */
	public VariableBuilder copy(VariableDeclaration source)
	{
		for (EStructuralFeature feature : element.eClass().getEAllStructuralFeatures())
		{
			if (!feature.isChangeable() || feature.isDerived() || feature instanceof EAttribute && ((EAttribute) feature).isID()
					|| source.eClass().getEAllStructuralFeatures().indexOf(feature) < 0 || !source.eIsSet(feature))
			{
				continue;
			}
			Object value = source.eGet(feature);
			if (feature instanceof EReference && ((EReference) feature).isContainment())
			{
				value = feature.isMany() ? EcoreUtil.copyAll((java.util.Collection<?>) value) : EcoreUtil.copy((EObject) value);
			}
			element.eSet(feature, value);
		}
		return this;
	}
}
