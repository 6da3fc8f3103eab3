/*
 * Turns model elements, types, Java elements and other values into label text and, optionally,
 * images, and orders values by that text. getText tries a fixed sequence of type checks and falls
 * back to String.valueOf. compare sorts on that same text, so the sort order matches what is
 * shown.
 */
package org.zenlevik.core.ui.providers;

import java.text.Collator;
import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.ui.images.ZenlevikTypeImage;

/**
 * Labels model elements by their display string (types by their name, Java elements by their
 * element name), with the image of their model type; also orders elements by label.
 */
public class ZenlevikElementLabelProvider extends LabelProvider implements Comparator<Object>
{
	/**
	 * Shared instances; NO_IMAGES_INSTANCE returns null from getImage for every element.
	 */
	public static final ZenlevikElementLabelProvider DEFAULT_INSTANCE = new ZenlevikElementLabelProvider();
	public static final ZenlevikElementLabelProvider NO_IMAGES_INSTANCE = new ZenlevikElementLabelProvider(false);

	private final boolean showImages;

	public ZenlevikElementLabelProvider()
	{
		this(true);
	}

	public ZenlevikElementLabelProvider(boolean showImages)
	{
		this.showImages = showImages;
	}

	@Override
	public String getText(Object element)
	{
		if (element == null)
		{
			return "";
		}
		// The checks run in this order, so a value that matches several of them gets the label of
		// the first match.
		if (element instanceof IZenlevikElement)
		{
			return ((IZenlevikElement) element).getDisplayString();
		}
		if (element instanceof ITypeHolder)
		{
			return ((ITypeHolder) element).getName();
		}
		if (element instanceof IType)
		{
			return getTypeName((IType) element);
		}
		if (element instanceof IJavaElement)
		{
			return ((IJavaElement) element).getElementName();
		}
		if (element instanceof EObject)
		{
			// Any other EObject with a feature called name shows that feature's value; an unset
			// name prints as "null".
			EStructuralFeature name = ((EObject) element).eClass().getEStructuralFeature("name");
			if (name != null)
			{
				return String.valueOf(((EObject) element).eGet(name));
			}
		}
		return String.valueOf(element);
	}

	private String getTypeName(IType type)
	{
		// Fallbacks, in order: the name feature's value, the simple name of a raw Class, the label
		// of any other raw type, then the EClass name. The raw != type test stops a type that is
		// its own raw type from recursing through getText forever.
		EStructuralFeature name = type.eClass().getEStructuralFeature("name");
		if (name != null && type.eGet(name) != null)
		{
			return String.valueOf(type.eGet(name));
		}
		Object raw = type.getRawType();
		if (raw instanceof Class)
		{
			return ((Class<?>) raw).getSimpleName();
		}
		if (raw != null && raw != type)
		{
			return getText(raw);
		}
		return type.eClass().getName();
	}

	@Override
	public Image getImage(Object element)
	{
		if (showImages && element instanceof IZenlevikElement)
		{
			return ZenlevikTypeImage.getImage(((IZenlevikElement) element).getZenlevikType());
		}
		return null;
	}

	public int compare(Object o1, Object o2)
	{
		// Compares with the default locale's Collator, so the order follows that locale's rules
		// rather than character codes.
		return Collator.getInstance().compare(getText(o1), getText(o2));
	}
}
