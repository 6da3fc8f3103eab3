package org.zenlevik.designer.ui.variables;

import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.impl.VariablePathImpl;

/**
 * The current element of an iteration over a collection: it keeps the collection's root and
 * relationships, and shows as the iteration variable.
 */
public class CurrentIterationObject extends VariablePathImpl implements IVariablePathRoot
{
	private final String variableName;

	public CurrentIterationObject(VariablePath collection, String variableName)
	{
		eSetClass(ModelPackage.eINSTANCE.getEClass(VariablePath.class));
		setId(collection.getId());
		setRoot(collection.getRoot());
		getOrderedRelationships().addAll(collection.getOrderedRelationships());
		this.variableName = variableName;
	}

	public String getVariableName()
	{
		return variableName;
	}

	@Override
	public String getDisplayString()
	{
		return variableName;
	}

	/**
	 * The current element is one item of the collection.
	 */
	@Override
	public boolean isCollection()
	{
		return false;
	}

	public IReference getReference()
	{
		return getRoot().getReference();
	}
}
