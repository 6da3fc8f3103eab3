package org.zenlevik.core.model.service.zenlevik;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * A service of the application, with its variables.
 */
public interface ZenlevikService extends Service
{
	EList<VariableDeclaration> getVariables();
}
