/*
 * Classifies JDT type signatures for code generation. The set, list, collection, map and date
 * checks resolve the signature in the declaring type of the given method, erase it, and compare
 * the qualified name with fixed class sets. The numeric, string, boolean, object and binary checks
 * resolve nothing; they use qualified, which puts java.lang. before an unqualified unresolved
 * name. typeSignatureToResolvedTypeSignature rebuilds a signature recursively through arrays, type
 * arguments and wildcard bounds, looking up each unresolved class name with IType.resolveType. A
 * JavaModelException during resolution makes the set checks answer false and makes the resolved
 * display string fall back to the unresolved text.
 */
package org.zenlevik.integration.java.generation.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

/**
 * Questions on JDT type signatures (resolved "Ljava.lang.String;" or unresolved "QString;" forms)
 * of the parameters and return types of methods. Unresolved names are resolved in the type that
 * declares the method.
 */
public final class JDTTypeSignatureUtils
{
	/**
	 * Boxed and big-number classes only; isNumeric tests the primitive numeric kinds separately.
	 */
	private static final Set<String> NUMERIC_CLASSES = new HashSet<String>(Arrays.asList("java.lang.Byte", "java.lang.Short", //$NON-NLS-1$ //$NON-NLS-2$
			"java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double", "java.math.BigDecimal", "java.math.BigInteger")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	/**
	 * Names match exactly, so a Set implementation outside this list is not recognized; the list,
	 * map and date sets below work the same way.
	 */
	private static final Set<String> SET_CLASSES = new HashSet<String>(Arrays.asList("java.util.Set", "java.util.SortedSet", //$NON-NLS-1$ //$NON-NLS-2$
			"java.util.HashSet", "java.util.LinkedHashSet", "java.util.TreeSet")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final Set<String> LIST_CLASSES = new HashSet<String>(Arrays.asList("java.util.List", "java.util.ArrayList", //$NON-NLS-1$ //$NON-NLS-2$
			"java.util.LinkedList", "java.util.Vector")); //$NON-NLS-1$ //$NON-NLS-2$

	private static final Set<String> MAP_CLASSES = new HashSet<String>(Arrays.asList("java.util.Map", "java.util.SortedMap", //$NON-NLS-1$ //$NON-NLS-2$
			"java.util.HashMap", "java.util.LinkedHashMap", "java.util.TreeMap", "java.util.Hashtable", "java.util.Properties")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/**
	 * Both java.util and java.sql temporal classes count as dates.
	 */
	private static final Set<String> DATE_CLASSES = new HashSet<String>(Arrays.asList("java.util.Date", "java.util.Calendar", //$NON-NLS-1$ //$NON-NLS-2$
			"java.sql.Date", "java.sql.Time", "java.sql.Timestamp")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private JDTTypeSignatureUtils()
	{
	}

	public static boolean isSet(String signature, IMethod method)
	{
		// An unresolvable name is kept as written, e.g. QMySet; gives MySet, which no set
		// contains.
		return SET_CLASSES.contains(resolvedName(signature, method));
	}

	public static boolean isList(String signature, IMethod method)
	{
		return LIST_CLASSES.contains(resolvedName(signature, method));
	}

	public static boolean isCollection(String signature, IMethod method)
	{
		// Matches Collection itself only; Set and List have their own checks.
		return "java.util.Collection".equals(resolvedName(signature, method)); //$NON-NLS-1$
	}

	public static boolean isMap(String signature, IMethod method)
	{
		return MAP_CLASSES.contains(resolvedName(signature, method));
	}

	public static boolean isDate(String signature, IMethod method)
	{
		return DATE_CLASSES.contains(resolvedName(signature, method));
	}

	public static boolean isParameterized(String signature)
	{
		// Looks only at the outermost type, e.g. QList<QString;>; has one argument, while QString;
		// has none.
		return Signature.getTypeArguments(signature).length > 0;
	}

	public static boolean isArray(String signature)
	{
		return Signature.getArrayCount(signature) > 0;
	}

	/**
	 * A byte, or an array of bytes.
	 */
	public static boolean isBinary(String signature)
	{
		// The element type drops every dimension, and the count test then allows at most one: B,
		// [B, QByte; and [QByte; qualify, while [[B does not.
		String element = Signature.getElementType(signature);
		return Signature.getArrayCount(signature) <= 1
				&& (Signature.SIG_BYTE.equals(element) || "java.lang.Byte".equals(qualified(element))); //$NON-NLS-1$
	}

	public static boolean isObjectOnly(String signature)
	{
		// An unresolved QObject; also matches, through the java.lang prefix added by qualified.
		return "java.lang.Object".equals(qualified(signature)); //$NON-NLS-1$
	}

	public static boolean isString(String signature)
	{
		return "java.lang.String".equals(qualified(signature)); //$NON-NLS-1$
	}

	public static boolean isNumeric(String signature)
	{
		// Erasure drops type arguments before the primitive comparison. Wrappers go through
		// qualified, so QInteger; qualifies as java.lang.Integer, but an unresolved QBigDecimal;
		// does not, since it becomes java.lang.BigDecimal.
		String erasure = Signature.getTypeErasure(signature);
		return Signature.SIG_BYTE.equals(erasure) || Signature.SIG_SHORT.equals(erasure) || Signature.SIG_INT.equals(erasure)
				|| Signature.SIG_LONG.equals(erasure) || Signature.SIG_FLOAT.equals(erasure) || Signature.SIG_DOUBLE.equals(erasure)
				|| NUMERIC_CLASSES.contains(qualified(signature));
	}

	public static boolean isBoolean(String signature)
	{
		// Compares the whole signature, so only the primitive Z or a Boolean class qualifies.
		return Signature.SIG_BOOLEAN.equals(signature) || "java.lang.Boolean".equals(qualified(signature)); //$NON-NLS-1$
	}

	public static boolean isVoid(String signature)
	{
		return Signature.SIG_VOID.equals(signature);
	}

	public static boolean isWildcard(String signature)
	{
		return Signature.getTypeSignatureKind(signature) == Signature.WILDCARD_TYPE_SIGNATURE;
	}

	/**
	 * The signature with every class name resolved in the method's declaring type:
	 * "QList&lt;QString;&gt;;" gives "Ljava.util.List&lt;Ljava.lang.String;&gt;;". Names that do
	 * not resolve are kept.
	 */
	public static String typeSignatureToResolvedTypeSignature(String signature, IMethod method) throws JavaModelException
	{
		switch (Signature.getTypeSignatureKind(signature))
		{
		case Signature.ARRAY_TYPE_SIGNATURE:
			// Resolves the element type and re-applies the same dimension count, e.g. [QString;
			// gives [Ljava.lang.String;.
			return Signature.createArraySignature(typeSignatureToResolvedTypeSignature(Signature.getElementType(signature), method),
					Signature.getArrayCount(signature));
		case Signature.CLASS_TYPE_SIGNATURE:
			String erasure = Signature.getTypeErasure(signature);
			// Only unresolved (Q) names are looked up; resolved (L) names keep their erasure as it
			// is.
			String name = erasure.charAt(0) == Signature.C_UNRESOLVED ? resolve(Signature.toString(erasure), method.getDeclaringType()) : null;
			// Passing true produces the resolved L form, e.g. java.util.List gives
			// Ljava.util.List;.
			String resolved = name == null ? erasure : Signature.createTypeSignature(name, true);
			String[] arguments = Signature.getTypeArguments(signature);
			if (arguments.length == 0)
			{
				return resolved;
			}
			// Drops the erasure's trailing ';' so that '<', each resolved argument, '>' and ';'
			// can follow, e.g. Ljava.util.List; plus QString; gives
			// Ljava.util.List<Ljava.lang.String;>;.
			StringBuilder builder = new StringBuilder(resolved.substring(0, resolved.length() - 1)).append(Signature.C_GENERIC_START);
			for (String argument : arguments)
			{
				builder.append(typeSignatureToResolvedTypeSignature(argument, method));
			}
			return builder.append(Signature.C_GENERIC_END).append(Signature.C_NAME_END).toString();
		case Signature.WILDCARD_TYPE_SIGNATURE:
			// Keeps the bound marker ('+' or '-') and resolves the bound after it; a bare '*' has
			// length one and is returned as is.
			return signature.length() > 1 ? signature.charAt(0) + typeSignatureToResolvedTypeSignature(signature.substring(1), method) : signature;
		default:
			// Primitives, type variables and other kinds need no resolution.
			return signature;
		}
	}

	/**
	 * The resolved type as Java source text, e.g. "java.util.List&lt;java.lang.String&gt;".
	 */
	public static String typeSignatureToResolvedDisplayString(String signature, IMethod method)
	{
		try
		{
			return Signature.toString(typeSignatureToResolvedTypeSignature(signature, method));
		}
		catch (JavaModelException e)
		{
			// Falls back to the text of the unresolved signature, e.g. QList<QString;>; gives
			// List<String>.
			return Signature.toString(signature);
		}
	}

	/**
	 * The type as short Java source text, e.g. "List&lt;String&gt;".
	 */
	public static String typeSignatureToDisplayString(String signature)
	{
		// getSimpleName strips the qualifiers inside type arguments as well.
		return Signature.getSimpleName(Signature.toString(signature));
	}

	private static String resolvedName(String signature, IMethod method)
	{
		try
		{
			// Erasing after resolution makes java.util.Set<java.lang.String> compare as
			// java.util.Set; the null returned on failure is in no set, so every check answers
			// false.
			return Signature.toString(Signature.getTypeErasure(typeSignatureToResolvedTypeSignature(signature, method)));
		}
		catch (JavaModelException e)
		{
			return null;
		}
	}

	/**
	 * The class name of the signature's erasure, java.lang classes qualified when unresolved.
	 */
	private static String qualified(String signature)
	{
		String erasure = Signature.getTypeErasure(signature);
		// Arrays, primitives, type variables and wildcards have no class name and give null.
		if (Signature.getTypeSignatureKind(erasure) != Signature.CLASS_TYPE_SIGNATURE)
		{
			return null;
		}
		String name = Signature.toString(erasure);
		// An unresolved simple name is assumed to be in java.lang, e.g. QString; gives
		// java.lang.String; a qualified or resolved name is kept as it is.
		return erasure.charAt(0) == Signature.C_UNRESOLVED && name.indexOf('.') < 0 ? "java.lang." + name : name; //$NON-NLS-1$
	}

	private static String resolve(String name, IType type) throws JavaModelException
	{
		// resolveType gives null when nothing matches and can give several candidates when the
		// name is ambiguous; only the first is used.
		String[][] resolved = type == null ? null : type.resolveType(name);
		if (resolved == null || resolved.length == 0)
		{
			return null;
		}
		// Each candidate is {package, type name}; an empty package gives the bare type name, and
		// {"java.util", "List"} gives java.util.List.
		return resolved[0][0].length() == 0 ? resolved[0][1] : resolved[0][0] + '.' + resolved[0][1];
	}
}
