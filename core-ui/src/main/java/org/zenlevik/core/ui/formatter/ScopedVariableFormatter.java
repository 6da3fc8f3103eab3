/*
 * Path formatter that takes its text from a scope name provider for the bound property. It falls
 * back to the path's dotted display string when no provider is set or the provider returns null.
 * The inherited wrap flag then decides whether ${...} surrounds the result.
 */
package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.providers.ScopeNameProvider;

/**
 * Formats a variable path as the scope name provider qualifies it for the bound property.
 */
public class ScopedVariableFormatter extends VariableFormatter
{
	private final ScopeNameProvider scopeNameProvider;
	private final String boundPropertyName;

	public ScopedVariableFormatter(ScopeNameProvider scopeNameProvider, boolean wrap, String boundPropertyName)
	{
		super(wrap);
		this.scopeNameProvider = scopeNameProvider;
		this.boundPropertyName = boundPropertyName;
	}

	/**
	 * Same as the other constructor, with the first two arguments swapped.
	 */
	public ScopedVariableFormatter(boolean wrap, ScopeNameProvider scopeNameProvider, String boundPropertyName)
	{
		this(scopeNameProvider, wrap, boundPropertyName);
	}

	public ScopeNameProvider getScopeNameProvider()
	{
		return scopeNameProvider;
	}

	public String getBoundPropertyName()
	{
		return boundPropertyName;
	}

	@Override
	protected String getPathText(VariablePath path)
	{
		// A null provider skips straight to the display string.
		String scoped = scopeNameProvider != null ? scopeNameProvider.getScopeName(path, boundPropertyName) : null;
		return scoped != null ? scoped : path.getDisplayString();
	}
}
