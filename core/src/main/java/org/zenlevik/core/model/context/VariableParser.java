package org.zenlevik.core.model.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Variable references in texts: ${root.property.property} names a path from a visible root
 * through bean properties.
 */
public final class VariableParser
{
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{\\s*([^}]*?)\\s*\\}"); //$NON-NLS-1$

	private VariableParser()
	{
	}

	/**
	 * The name inside the first ${...} of the text, or null when there is none.
	 */
	public static String parseVariableName(String text)
	{
		Matcher matcher = VARIABLE.matcher(text);
		return matcher.find() ? matcher.group(1) : null;
	}

	/**
	 * The names inside every ${...} of the text, in order; only their first segments when
	 * rootsOnly.
	 */
	public static List<String> parseVariableNames(String text, boolean rootsOnly)
	{
		List<String> names = new ArrayList<String>();
		if (text == null)
		{
			return names;
		}
		Matcher matcher = VARIABLE.matcher(text);
		while (matcher.find())
		{
			String name = matcher.group(1);
			names.add(rootsOnly && name.indexOf('.') >= 0 ? name.substring(0, name.indexOf('.')) : name);
		}
		return names;
	}

	/**
	 * The text with ${oldName} (and ${oldName.more}) rewritten to use newName.
	 */
	public static String replaceVariableName(String text, String oldName, String newName)
	{
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find())
		{
			String name = matcher.group(1);
			if (name.equals(oldName) || name.startsWith(oldName + ".")) //$NON-NLS-1$
			{
				name = newName + name.substring(oldName.length());
			}
			matcher.appendReplacement(result, Matcher.quoteReplacement("${" + name + "}")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		matcher.appendTail(result);
		return result.toString();
	}

	/**
	 * The text without its ${ } delimiters, when it has them.
	 */
	static String stripDelimiters(String text)
	{
		String name = text == null ? null : parseVariableName(text);
		return name != null ? name : text;
	}

	/**
	 * The path the dotted text names from the visible roots, or null when its root is not visible
	 * or a segment is no property of the type before it.
	 */
	public static VariablePath getVariablePath(VariableProvider context, String path)
	{
		if (path == null || path.length() == 0)
		{
			return null;
		}
		String[] segments = path.split("\\.", -1); //$NON-NLS-1$
		IVariablePathRoot root = context.getVariable(segments[0].trim());
		return root == null ? null : getVariablePath(root, segments);
	}

	/**
	 * The path the dotted text (after the root's own name) names from the root.
	 */
	public static VariablePath getVariablePath(VariableDeclaration root, String path)
	{
		String[] segments = path.split("\\.", -1); //$NON-NLS-1$
		if (segments[0].equals(root.getName()))
		{
			return getVariablePath((IVariablePathRoot) root, segments);
		}
		String[] all = new String[segments.length + 1];
		all[0] = root.getName();
		System.arraycopy(segments, 0, all, 1, segments.length);
		return getVariablePath((IVariablePathRoot) root, all);
	}

	private static VariablePath getVariablePath(IVariablePathRoot root, String[] segments)
	{
		VariablePath result = ZenlevikModelFactory.createInstance(VariablePath.class);
		result.setRoot(root);
		EObject current = root;
		for (int i = 1; i < segments.length; i++)
		{
			Property property = findProperty(current, segments[i].trim());
			if (property == null)
			{
				return null;
			}
			result.getOrderedRelationships().add(property);
			current = property;
		}
		if (current instanceof ITypeHolder)
		{
			result.setLeaf((ITypeHolder) current);
		}
		return result;
	}

	/**
	 * The property of the name reachable from a path element: a bean property of its type, or for a
	 * core root (a web controller) a variable or other property it holds.
	 */
	static Property findProperty(EObject element, String name)
	{
		IType type = element instanceof ITypeHolder ? ((ITypeHolder) element).getDataType() : null;
		EObject owner = element instanceof Core ? element : null;
		if (type instanceof BeanType)
		{
			owner = ((BeanType) type).getType();
		}
		else if (type instanceof ComplexDataType)
		{
			owner = ((ComplexDataType) type).getType();
		}
		if (owner instanceof Bean)
		{
			for (Property property : ((Bean) owner).getProperties())
			{
				if (name.equals(property.getName()))
				{
					return property;
				}
			}
			return null;
		}
		if (owner == null)
		{
			return null;
		}
		for (EReference reference : owner.eClass().getEAllContainments())
		{
			Object value = owner.eGet(reference, false);
			for (Object child : value instanceof Collection ? (Collection<?>) value : java.util.Collections.singleton(value))
			{
				if (child instanceof Property && name.equals(((Property) child).getName()))
				{
					return (Property) child;
				}
			}
		}
		return null;
	}

	public static VariablePath parseVariablePath(DesignContext context, String text)
	{
		return getVariablePath(context, stripDelimiters(text));
	}

	/**
	 * The paths of the ${...} references of the text; a reference that names no visible path is
	 * left out, or rejected when strict.
	 */
	public static List<VariablePath> parseVariablePaths(DesignContext context, String text, boolean strict)
	{
		List<VariablePath> paths = new ArrayList<VariablePath>();
		for (String name : parseVariableNames(text, false))
		{
			VariablePath path = getVariablePath(context, name);
			if (path != null)
			{
				paths.add(path);
			}
			else if (strict)
			{
				throw new IllegalArgumentException("Unknown variable " + name); //$NON-NLS-1$
			}
		}
		return paths;
	}

	/**
	 * A new text holding the parsed paths of its references.
	 */
	public static VariableText parseVariableText(DesignContext context, String text)
	{
		VariableText variableText = ZenlevikModelFactory.createInstance(VariableText.class);
		variableText.setText(text);
		variableText.getVariablePaths().addAll(parseVariablePaths(context, text, false));
		return variableText;
	}

}
