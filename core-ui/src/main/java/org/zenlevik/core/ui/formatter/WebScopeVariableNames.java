package org.zenlevik.core.ui.formatter;

/**
 * Names of the web scopes in expression language, and the ${...} wrapping of expressions.
 */
public class WebScopeVariableNames
{
	public static final String APPLICATION_SCOPE = "applicationScope";
	public static final String SESSION_SCOPE = "sessionScope";
	public static final String REQUEST_SCOPE = "requestScope";
	public static final String PAGE_SCOPE = "pageScope";

	public static String wrap(String expression)
	{
		return "${" + expression + "}";
	}
}
