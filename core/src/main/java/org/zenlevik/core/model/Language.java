package org.zenlevik.core.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Language in which the expressions and code of a step are written.
 */
public enum Language implements Enumerator
{
	JAVA(0, "JAVA"),
	GROOVY(1, "GROOVY");

	public static final List<Language> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int value;

	private final String literal;

	private Language(int value, String literal)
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
	public static Language get(String literal)
	{
		for (Language each : values())
		{
			if (each.literal.equals(literal) || each.name().equals(literal))
			{
				return each;
			}
		}
		return null;
	}
}
