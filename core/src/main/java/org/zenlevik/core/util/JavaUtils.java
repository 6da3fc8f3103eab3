package org.zenlevik.core.util;

import org.zenlevik.core.model.type.PrimitiveType;

/**
 * Java names and classes for model elements.
 */
public final class JavaUtils
{
	private JavaUtils()
	{
	}

	/**
	 * The Java class that stands for a primitive model type.
	 */
	public static Class<?> getPrimitiveTypeClass(PrimitiveType type)
	{
		switch (type)
		{
		case TIME:
			return java.sql.Time.class;
		case DATETIME:
			return java.sql.Timestamp.class;
		default:
			return java.util.Date.class;
		}
	}

	/**
	 * The text as a Java identifier: characters that cannot be part of one are dropped and the
	 * letter after them is upper-cased ("Spring.load data" gives "SpringLoadData"); a leading
	 * character that cannot start one is prefixed with an underscore.
	 */
	public static String toJavaIdentifier(String text)
	{
		StringBuilder identifier = new StringBuilder();
		boolean upper = false;
		for (char c : text.toCharArray())
		{
			if (!Character.isJavaIdentifierPart(c))
			{
				upper = identifier.length() > 0;
				continue;
			}
			identifier.append(upper ? Character.toUpperCase(c) : c);
			upper = false;
		}
		if (identifier.length() == 0 || !Character.isJavaIdentifierStart(identifier.charAt(0)))
		{
			identifier.insert(0, '_');
		}
		return identifier.toString();
	}
}
