package org.zenlevik.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reads and writes EMF features by name, where a name may be a dotted path ("a.b": feature b of
 * the object held in feature a).
 */
public class FeatureManager
{
	/**
	 * Follows every segment of the dotted path but the last, and returns the object that holds
	 * the last one (the element itself for a plain name).
	 */
	public static EObject resolveModelContext(EObject element, String path)
	{
		String[] segments = path.split("\\.");
		EObject context = element;
		for (int i = 0; i < segments.length - 1 && context != null; i++)
		{
			EStructuralFeature feature = context.eClass().getEStructuralFeature(segments[i]);
			if (feature == null || feature.isMany())
			{
				return null;
			}
			Object value = context.eGet(feature);
			context = value instanceof EObject ? (EObject) value : null;
		}
		return context;
	}

	private static String lastSegment(String path)
	{
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/**
	 * The value of the feature on the element or, when the element has no such feature, on the
	 * first object below it (in containment order) that has it.
	 */
	public static Object getFeatureValueTraverseDownward(EObject element, String path)
	{
		EObject context = resolveModelContext(element, path);
		if (context == null)
		{
			return null;
		}
		EStructuralFeature feature = context.eClass().getEStructuralFeature(lastSegment(path));
		if (feature != null)
		{
			return context.eGet(feature);
		}
		for (EObject child : context.eContents())
		{
			Object value = getFeatureValueTraverseDownward(child, path);
			if (value != null)
			{
				return value;
			}
		}
		return null;
	}

	/**
	 * The first object, the root or below it, whose feature holds the value.
	 */
	public static EObject findContainerByValue(EObject root, String path, Object value)
	{
		List<EObject> containers = findContainersByValue(root, path, value);
		return containers.isEmpty() ? null : containers.get(0);
	}

	/**
	 * All objects, the root and those below it, whose feature holds the value (for a null value:
	 * whose feature is empty).
	 */
	public static List<EObject> findContainersByValue(EObject root, String path, Object value)
	{
		List<EObject> result = new ArrayList<EObject>();
		collect(root, path, value, result);
		for (Iterator<EObject> it = root.eAllContents(); it.hasNext();)
		{
			collect(it.next(), path, value, result);
		}
		return result;
	}

	private static void collect(EObject candidate, String path, Object value, List<EObject> result)
	{
		EObject context = resolveModelContext(candidate, path);
		if (context == null)
		{
			return;
		}
		EStructuralFeature feature = context.eClass().getEStructuralFeature(lastSegment(path));
		if (feature == null)
		{
			return;
		}
		Object current = context.eGet(feature);
		boolean matches = feature.isMany() ? (value == null ? ((List<?>) current).isEmpty() : ((List<?>) current).contains(value))
				: (value == null ? current == null : value.equals(current));
		if (matches && !result.contains(context))
		{
			result.add(context);
		}
	}

	/**
	 * Sets the feature on the element or, when it has no such feature, on the nearest container
	 * that has it.
	 * @return whether a feature was set
	 */
	@SuppressWarnings("unchecked")
	public static boolean setFeatureValueTraverseUpward(EObject element, String path, Object value)
	{
		for (EObject current = element; current != null; current = current.eContainer())
		{
			EObject context = resolveModelContext(current, path);
			if (context == null)
			{
				continue;
			}
			EStructuralFeature feature = context.eClass().getEStructuralFeature(lastSegment(path));
			if (feature == null || !feature.isChangeable())
			{
				continue;
			}
			if (feature.isMany())
			{
				List<Object> list = (List<Object>) context.eGet(feature);
				list.clear();
				if (value != null)
				{
					list.add(value);
				}
			}
			else
			{
				context.eSet(feature, value);
			}
			return true;
		}
		return false;
	}
}
