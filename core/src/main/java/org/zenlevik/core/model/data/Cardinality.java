/*
 * Enumeration of how many values a variable holds, with a numeric value and literal text per
 * constant. VALUES is an unmodifiable list of the constants in declaration order.
 */
package org.zenlevik.core.model.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Number of values a variable holds.
 */
public enum Cardinality implements Enumerator
{
	ONE(0, "ONE"),
	MANY(1, "MANY");

	public static final List<Cardinality> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String literal;

	private Cardinality(int value, String literal)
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
	public static Cardinality get(String literal)
	{
		for (Cardinality each : values())
		{
			// Both the literal and the constant name match, and they are equal here. Null or
			// unknown text matches neither, so null is returned.
			if (each.literal.equals(literal) || each.name().equals(literal))
			{
				return each;
			}
		}
		return null;
	}
}
