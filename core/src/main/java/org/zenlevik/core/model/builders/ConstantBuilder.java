package org.zenlevik.core.model.builders;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.InitialValue;

/**
 * Builds a constant (already placed by the builder that made this one).
 */
public class ConstantBuilder extends ZenlevikElementBuilder<Constant>
{
	protected ConstantBuilder(Constant constant)
	{
		super(constant);
	}

	@Override
	public ConstantBuilder name(String name)
	{
		super.name(name);
		return this;
	}

	/**
	 * Gives the constant a copy of the type.
	 */
	public ConstantBuilder type(IType type)
	{
		element.setDataType(type == null ? null : EcoreUtil.copy(type));
		return this;
	}

	public ConstantBuilder value(Object value)
	{
		InitialValue initialValue = ZenlevikModelFactory.createInstance(InitialValue.class);
		initialValue.setValue(value);
		element.setInitialValue(initialValue);
		return this;
	}
}
