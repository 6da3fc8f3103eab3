/*
 * Copies a variable path's id, root and relationships into a new path that also acts as a path
 * root. It keeps the original display string but displays the command name when one is given.
 */
package org.zenlevik.designer.ui.variables;

import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.ModelPackage;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.impl.VariablePathImpl;

/**
 * The command object of a form: a path to a variable, shown under the command name when it has
 * one.
 */
public class CommandObject extends VariablePathImpl implements IVariablePathRoot
{
	private final String originalDisplayString;
	private final String commandName;

	public CommandObject(VariablePath path, String commandName)
	{
		// The EClass is set to VariablePath, so EMF reflection treats the copy as an ordinary
		// variable path.
		eSetClass(ModelPackage.eINSTANCE.getEClass(VariablePath.class));
		setId(path.getId());
		setRoot(path.getRoot());
		getOrderedRelationships().addAll(path.getOrderedRelationships());
		this.originalDisplayString = path.getDisplayString();
		this.commandName = commandName;
	}

	public String getOriginalDisplayString()
	{
		return originalDisplayString;
	}

	@Override
	public String getDisplayString()
	{
		// A null command name falls back to the copied display string: a path shown as
		// order.customer with no command name still shows as order.customer.
		return commandName != null ? commandName : originalDisplayString;
	}

	public IReference getReference()
	{
		return getRoot().getReference();
	}
}
