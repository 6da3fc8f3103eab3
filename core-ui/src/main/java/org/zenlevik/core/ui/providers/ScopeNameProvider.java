package org.zenlevik.core.ui.providers;

import org.zenlevik.core.model.variable.VariablePath;

/**
 * Qualifies a variable path with the scope it lives in, for the property it is bound to.
 */
public interface ScopeNameProvider
{
	String getScopeName(VariablePath variablePath, String boundPropertyName);
}
