package org.zenlevik.core.model.builders;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * Builds a service operation: its entry point action, inputs, outputs and constants.
 */
public class OperationBuilder extends ZenlevikElementBuilder<ZenlevikServiceOperation>
{
	protected OperationBuilder(ZenlevikServiceOperation operation)
	{
		super(operation);
	}

	public static OperationBuilder instance()
	{
		return new OperationBuilder(ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class));
	}

	public OperationBuilder entryPoint(Action action)
	{
		element.setEntryPoint(action);
		return this;
	}

	/**
	 * A builder of a new input of the operation.
	 */
	public VariableBuilder input()
	{
		VariableDeclaration input = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		element.getInputs().add(input);
		return new VariableBuilder(input);
	}

	/**
	 * Adds an output of the name, of the source's type, taken from the source variable.
	 */
	public OperationBuilder output(String name, VariableDeclaration source)
	{
		Output output = ZenlevikModelFactory.createInstance(Output.class);
		output.setName(name);
		output.setDataType(source.getDataType() == null ? null : EcoreUtil.copy(source.getDataType()));
		output.setVariablePath(VariablePathBuilder.instance().root(source).get());
		element.getOutputs().add(output);
		return this;
	}

	/**
	 * A builder of a new constant of the operation.
	 */
	public ConstantBuilder constant()
	{
		Constant constant = ZenlevikModelFactory.createInstance(Constant.class);
		element.getConstants().add(constant);
		return new ConstantBuilder(constant);
	}
}
