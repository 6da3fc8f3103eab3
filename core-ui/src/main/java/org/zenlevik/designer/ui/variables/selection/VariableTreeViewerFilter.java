package org.zenlevik.designer.ui.variables.selection;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.util.TypeUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * A filter of the variable tree (variables, and the properties of their bean types below them).
 * By itself it selects every element; subclasses narrow it.
 */
public class VariableTreeViewerFilter extends ViewerFilter
{
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		return true;
	}

	/**
	 * Whether the element has properties of its own, so that it must stay in the tree to reach
	 * them.
	 */
	public boolean selectIfParent(Viewer viewer, Object parentElement, Object element)
	{
		return !getProperties(element).isEmpty();
	}

	/**
	 * What the element leads to: a web controller's variables, the properties of a bean type.
	 */
	public static List<? extends Property> getProperties(Object element)
	{
		if (element instanceof WebController)
		{
			return ((WebController) element).getProperties();
		}
		Bean bean = getBean(element);
		return bean == null ? Collections.<Property> emptyList() : bean.getProperties();
	}

	public static IType getType(Object element)
	{
		return element instanceof IZenlevikElement ? TypeUtils.getElementType((IZenlevikElement) element) : null;
	}

	/**
	 * The bean that the element's type stands for, or null for simple types.
	 */
	public static Bean getBean(Object element)
	{
		IType type = getType(element);
		if (type instanceof BeanType)
		{
			return ((BeanType) type).getType();
		}
		if (type instanceof ComplexDataType && ((ComplexDataType) type).getType() instanceof Bean)
		{
			return (Bean) ((ComplexDataType) type).getType();
		}
		return null;
	}

	/**
	 * The lower-case name of the element's type ("string", "date"...), or null.
	 */
	public static String getTypeName(Object element)
	{
		IType type = getType(element);
		if (type == null)
		{
			return null;
		}
		if (type instanceof PrimitiveDataType && ((PrimitiveDataType) type).getType() != null)
		{
			return ((PrimitiveDataType) type).getType().getLiteral().toLowerCase(Locale.ENGLISH);
		}
		Bean bean = getBean(element);
		String name = bean != null ? bean.getName() : ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(type);
		return name == null ? null : name.toLowerCase(Locale.ENGLISH);
	}

	public static boolean isCollection(Object element)
	{
		if (element instanceof VariablePath)
		{
			return ((VariablePath) element).isCollection();
		}
		if (element instanceof VariableDeclaration)
		{
			return ((VariableDeclaration) element).isCollection();
		}
		if (element instanceof EObject)
		{
			EStructuralFeature collection = ((EObject) element).eClass().getEStructuralFeature("collection");
			return collection != null && Boolean.TRUE.equals(((EObject) element).eGet(collection));
		}
		return false;
	}
}
