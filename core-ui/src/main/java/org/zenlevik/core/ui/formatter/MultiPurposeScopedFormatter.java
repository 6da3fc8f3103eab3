package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.providers.ProjectScopeNameProvider;
import org.zenlevik.core.ui.providers.ScopeNameProvider;

/**
 * A scoped formatter that asks the scope name provider for the Spring collection binding format
 * (indexed paths inside iterations) where the provider offers it.
 */
public class MultiPurposeScopedFormatter extends ScopedVariableFormatter
{
	public MultiPurposeScopedFormatter(boolean wrap, ScopeNameProvider scopeNameProvider, String boundPropertyName)
	{
		super(wrap, scopeNameProvider, boundPropertyName);
	}

	@Override
	protected String getPathText(VariablePath path)
	{
		if (getScopeNameProvider() instanceof ProjectScopeNameProvider)
		{
			String scoped = ((ProjectScopeNameProvider) getScopeNameProvider()).getScopeName(path, true, getBoundPropertyName());
			if (scoped != null)
			{
				return scoped;
			}
		}
		return super.getPathText(path);
	}
}
