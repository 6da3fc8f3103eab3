package org.zenlevik.integration.java;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jet.xpath.XPathEvaluator;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.model.providers.type.DataTypeAdapter;

/**
 * The Java text of model elements that the code generation tags write: type names, and the
 * expressions that read and assign a variable of the action.
 */
public final class JavaCodeSupport
{
	private JavaCodeSupport()
	{
	}

	/**
	 * @return the first node of an XPath value (the value of an attribute node), or null
	 */
	public static Object first(Object value)
	{
		List<Object> nodes = XPathEvaluator.nodes(value);
		return nodes.isEmpty() ? null : XPathEvaluator.nodeValue(nodes.get(0));
	}

	/**
	 * The Java type of a variable path, variable, output, or component. A collection is written
	 * as its interface with the element type, as the element type alone (policy omit), or as an
	 * instantiable class (policy concrete). An alias names the generated variant of a component:
	 * interface (I&lt;Name&gt;), jpainterface (I&lt;Name&gt;JPA), response (&lt;Name&gt;Response).
	 */
	public static String typeName(Object element, boolean qualified, String collectionPolicy, String alias)
	{
		String name;
		if (element instanceof VariablePath || element instanceof ITypeHolder)
		{
			name = variableTypeName(element, collectionPolicy);
		}
		else if (element instanceof Core)
		{
			name = componentTypeName((Core) element, alias);
		}
		else
		{
			name = element == null ? "java.lang.Object" : String.valueOf(element); //$NON-NLS-1$
		}
		return qualified ? name : simpleName(name);
	}

	private static String variableTypeName(Object element, String collectionPolicy)
	{
		IType type;
		EObject end;
		if (element instanceof VariablePath)
		{
			VariablePath path = (VariablePath) element;
			type = path.getEndType();
			end = path.getLeaf() != null ? path.getLeaf()
					: path.getOrderedRelationships().isEmpty() ? path.getRoot() : path.getOrderedRelationships().get(path.getOrderedRelationships().size() - 1);
		}
		else
		{
			end = (EObject) element;
			type = ((ITypeHolder) element).getDataType();
		}
		String elementType = elementTypeName(type);
		if (!(end instanceof VariableDeclaration) || !((VariableDeclaration) end).isCollection() || "omit".equals(collectionPolicy)) //$NON-NLS-1$
		{
			return elementType;
		}
		boolean concrete = "concrete".equals(collectionPolicy); //$NON-NLS-1$
		CollectionType collectionType = ((VariableDeclaration) end).getCollectionType();
		if (collectionType == CollectionType.SET)
		{
			return (concrete ? "java.util.HashSet<" : "java.util.Set<") + elementType + ">"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (collectionType == CollectionType.MAP)
		{
			return concrete ? "java.util.HashMap" : "java.util.Map"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return (concrete ? "java.util.ArrayList<" : "java.util.List<") + elementType + ">"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static String elementTypeName(IType type)
	{
		Object raw = type == null ? null : type.getRawType();
		if (raw instanceof PrimitiveType)
		{
			return JavaUtils.getPrimitiveTypeClass((PrimitiveType) raw).getName();
		}
		if (raw instanceof DataTypeAdapter)
		{
			return ((DataTypeAdapter) raw).getIType().getFullyQualifiedName('.');
		}
		if (raw instanceof DataType)
		{
			return GenerationSpecificationUtils.getFullyQualifiedClassName((DataType) raw);
		}
		if (raw instanceof Core)
		{
			return componentTypeName((Core) raw, null);
		}
		if (raw instanceof Bean)
		{
			return ((Bean) raw).getName();
		}
		return raw == null ? "java.lang.Object" : String.valueOf(raw); //$NON-NLS-1$
	}

	private static String componentTypeName(Core core, String alias)
	{
		String name = core.getName();
		if ("interface".equals(alias)) //$NON-NLS-1$
		{
			name = "I" + name; //$NON-NLS-1$
		}
		else if ("jpainterface".equals(alias)) //$NON-NLS-1$
		{
			name = "I" + name + "JPA"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if ("response".equals(alias)) //$NON-NLS-1$
		{
			name = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Response"; //$NON-NLS-1$
		}
		if (name.indexOf('.') >= 0)
		{
			return name;
		}
		String packageName = GenerationSpecificationUtils.getPackageName(core, GenerationSpecificationUtils.DOMAIN);
		return packageName.length() == 0 ? name : packageName + '.' + name;
	}

	private static String simpleName(String name)
	{
		int generic = name.indexOf('<');
		String raw = generic < 0 ? name : name.substring(0, generic);
		return raw.substring(raw.lastIndexOf('.') + 1) + (generic < 0 ? "" : name.substring(generic)); //$NON-NLS-1$
	}

	/**
	 * The names along a variable path (root, relationships, a leaf that is a further step), or the variable's own name.
	 */
	public static List<String> names(Object element)
	{
		List<String> names = new ArrayList<String>();
		if (element instanceof Output && ((Output) element).getVariablePath() != null)
		{
			element = ((Output) element).getVariablePath();
		}
		if (element instanceof VariablePath)
		{
			VariablePath path = (VariablePath) element;
			if (path.getRoot() instanceof ITypeHolder)
			{
				names.add(((ITypeHolder) path.getRoot()).getName());
			}
			for (ITypeHolder relationship : path.getOrderedRelationships())
			{
				names.add(relationship.getName());
			}
			if (path.getLeaf() != null && path.getLeaf() != path.getRoot() && !path.getOrderedRelationships().contains(path.getLeaf()))
			{
				names.add(path.getLeaf().getName());
			}
		}
		else if (element instanceof ITypeHolder)
		{
			names.add(((ITypeHolder) element).getName());
		}
		else if (element instanceof Core)
		{
			names.add(((Core) element).getName());
		}
		else if (element != null)
		{
			names.add(String.valueOf(element));
		}
		return names;
	}

	/**
	 * The expression reading the variable: getters (getOrder().getCustomer()) when useMethod,
	 * else fields (order.customer).
	 */
	public static String getter(Object element, boolean useMethod)
	{
		return access(names(element), names(element).size(), useMethod);
	}

	/**
	 * The statement expression (without ;) assigning the value to the variable.
	 */
	public static String setter(Object element, boolean useMethod, String value)
	{
		List<String> names = names(element);
		String owner = access(names, names.size() - 1, useMethod);
		String last = names.get(names.size() - 1);
		String prefix = owner.length() == 0 ? "" : owner + "."; //$NON-NLS-1$ //$NON-NLS-2$
		return useMethod ? prefix + "set" + capitalize(last) + "(" + value + ")" : prefix + last + " = " + value; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String access(List<String> names, int count, boolean useMethod)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			text.append(i == 0 ? "" : ".").append(useMethod ? "get" + capitalize(names.get(i)) + "()" : names.get(i)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return text.toString();
	}

	public static String capitalize(String name)
	{
		return name == null || name.length() == 0 ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	public static String decapitalize(String name)
	{
		return name == null || name.length() == 0 ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	/**
	 * The text escaped for a Java string literal (without the quotes).
	 */
	public static String javaString(String text)
	{
		StringBuilder escaped = new StringBuilder();
		for (char c : text.toCharArray())
		{
			switch (c)
			{
			case '"':
				escaped.append("\\\""); //$NON-NLS-1$
				break;
			case '\\':
				escaped.append("\\\\"); //$NON-NLS-1$
				break;
			case '\n':
				escaped.append("\\n"); //$NON-NLS-1$
				break;
			case '\r':
				escaped.append("\\r"); //$NON-NLS-1$
				break;
			case '\t':
				escaped.append("\\t"); //$NON-NLS-1$
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
