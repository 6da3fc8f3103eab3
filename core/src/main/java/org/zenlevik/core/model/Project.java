package org.zenlevik.core.model;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.WebApplication;

/**
 * Root of a modelling project.
 */
public interface Project extends Container
{
	EList<Constant> getConstants();

	EList<VariableDeclaration> getVariables();

	WebApplication getWebApplication();

	void setWebApplication(WebApplication webApplication);

	/**
	 * References of the cores under this project of the given types (null: all types), its direct
	 * children only unless recursive.
	 */
	Collection<ICoreReference> getChildrenReferences(boolean recursive, ZenlevikType[] types);
}
