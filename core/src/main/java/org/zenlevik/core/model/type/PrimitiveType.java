package org.zenlevik.core.model.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Primitive data types a variable can have; IType.getRawType() returns one of these for primitive variables.
 */
public enum PrimitiveType implements Enumerator
{
	DATE(0, "DATE"),
	TIME(1, "TIME"),
	DATETIME(2, "DATETIME");

	public static final List<PrimitiveType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String literal;

	private PrimitiveType(int value, String literal)
	{
		this.value = value;
		this.literal = literal;
	}

	public int getValue()
	{
		return value;
	}

	public String getName()
	{
		return name();
	}

	public String getLiteral()
	{
		return literal;
	}

	/**
	 * The literal with the given name or literal text, or null.
	 */
	public static PrimitiveType get(String literal)
	{
		for (PrimitiveType each : values())
		{
			if (each.literal.equals(literal) || each.name().equals(literal))
			{
				return each;
			}
		}
		return null;
	}
}
