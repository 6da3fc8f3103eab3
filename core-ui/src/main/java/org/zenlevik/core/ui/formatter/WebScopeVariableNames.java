package org.zenlevik.core.ui.formatter;

/**
 * Names of the web scopes in expression language, and the ${...} wrapping of expressions.
 */
public class WebScopeVariableNames
{
	public static final String APPLICATION_SCOPE = "applicationScope";

	public static String wrap(String expression)
	{
		return "${" + expression + "}";
	}
}
