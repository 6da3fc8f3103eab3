/*
 * Query core whose inputs, outputs, query text and query type are each read by name through
 * inherited helpers. The casts need the stored values to have the declared types.
 */
package org.zenlevik.core.model.data.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.data.NamedQuery;
import org.zenlevik.core.model.impl.CoreImpl;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariableText;

public class NamedQueryImpl extends CoreImpl implements NamedQuery
{
	public EList<VariableDeclaration> getInputs()
	{
		return list("inputs"); //$NON-NLS-1$
	}

	public EList<VariableDeclaration> getOutputs()
	{
		return list("outputs"); //$NON-NLS-1$
	}

	public VariableText getQueryText()
	{
		return (VariableText) get("queryText"); //$NON-NLS-1$
	}

	public String getQueryType()
	{
		return (String) get("queryType"); //$NON-NLS-1$
	}
}
