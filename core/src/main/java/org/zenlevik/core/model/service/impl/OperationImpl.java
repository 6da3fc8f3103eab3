/*
 * Abstract base for operations. Inputs and outputs are not fields here; each list is fetched by
 * its feature name through the list helper inherited from ContainerImpl.
 */
package org.zenlevik.core.model.service.impl;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.impl.ContainerImpl;
import org.zenlevik.core.model.service.Operation;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

public abstract class OperationImpl extends ContainerImpl implements Operation
{
	public EList<VariableDeclaration> getInputs()
	{
		return list("inputs"); //$NON-NLS-1$
	}

	public EList<Output> getOutputs()
	{
		return list("outputs"); //$NON-NLS-1$
	}
}
