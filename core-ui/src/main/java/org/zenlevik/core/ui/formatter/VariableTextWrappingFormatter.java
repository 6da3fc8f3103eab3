package org.zenlevik.core.ui.formatter;

/**
 * Formats variable paths wrapped as expressions, for insertion into variable texts.
 */
public class VariableTextWrappingFormatter extends VariableFormatter
{
	public VariableTextWrappingFormatter()
	{
		super(true);
	}
}
