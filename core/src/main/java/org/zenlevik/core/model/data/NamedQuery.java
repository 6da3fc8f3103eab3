package org.zenlevik.core.model.data;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;

/**
 * A query with input and output variables.
 */
public interface NamedQuery extends Core
{
	EList<VariableDeclaration> getInputs();

	EList<VariableDeclaration> getOutputs();

	VariableText getQueryText();

	/**
	 * The query language (sql, hql ...).
	 */
	String getQueryType();
}
