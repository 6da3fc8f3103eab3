package org.zenlevik.core.ui.providers;

import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.formatter.WebScopeVariableNames;

/**
 * Variables declared on the project live in the application scope and are qualified with it;
 * other variables are named by their path.
 */
public class ProjectScopeNameProvider implements ScopeNameProvider
{
	public String getScopeName(VariablePath variablePath, String boundPropertyName)
	{
		return getScopeName(variablePath, false, boundPropertyName);
	}

	public String getScopeName(VariablePath variablePath, boolean useSpringFormat, String boundPropertyName)
	{
		if (variablePath == null)
		{
			return null;
		}
		String path = variablePath.getDisplayString();
		EObject root = variablePath.getRoot();
		if (root != null && root.eContainer() instanceof Project)
		{
			return WebScopeVariableNames.APPLICATION_SCOPE + "." + path;
		}
		return path;
	}
}
