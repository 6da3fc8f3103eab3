/*
 * Formats a variable path as an expression string, giving an empty string for a null path.
 */
package org.zenlevik.core.ui.util;

import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.formatter.VariableFormatter;

public class SelectionUtils
{
	/**
	 * The path as an expression: ${order.customer}.
	 */
	public static String wrapPath(VariablePath path)
	{
		return path == null ? "" : new VariableFormatter(true).format(path);
	}
}
