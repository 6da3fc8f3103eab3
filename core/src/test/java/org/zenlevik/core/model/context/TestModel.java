/*
 * Builds a small model for the context tests. An operation has an input order, typed by a bean
 * with a customer property, which is in turn typed by a bean with a name property. The operation's
 * action holds a loop step that declares item and contains the inner step. The constructor wires
 * all of this, so each new TestModel is a fresh tree. The public final fields let tests compare
 * resolved paths against these exact property objects.
 */
package org.zenlevik.core.model.context;

import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.annotation.Containment;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.BeanType;
import org.zenlevik.core.model.util.DynamicEPackage;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An operation with an input order (order.customer.name), whose action holds a loop step that
 * declares item, with a step inside the loop.
 */
public class TestModel
{
	/**
	 * A container step type made only for tests; its item getter is marked as a containment, so
	 * the loop owns the declaration it holds.
	 */
	public interface LoopStep extends ContainerStep
	{
		@Containment(true)
		VariableDeclaration getItem();

		void setItem(VariableDeclaration item);
	}

	public interface LogStep extends Step
	{
	}

	/**
	 * The dynamic package that creates proxies of the two test step interfaces; one shared
	 * instance serves every TestModel.
	 */
	static class TestPackage extends DynamicEPackage
	{
		static final TestPackage INSTANCE = new TestPackage();

		TestPackage()
		{
			super("org.zenlevik.core.model.context.test"); //$NON-NLS-1$
		}
	}

	public final ZenlevikServiceOperation operation = ZenlevikModelFactory.createInstance(ZenlevikServiceOperation.class);

	public final LoopStep loop = TestPackage.INSTANCE.createDynamicEObjectProxy(LoopStep.class);

	public final LogStep inner = TestPackage.INSTANCE.createDynamicEObjectProxy(LogStep.class);

	public final Property customer = property("customer"); //$NON-NLS-1$

	public final Property name = property("name"); //$NON-NLS-1$

	public TestModel()
	{
		DataType customerType = ZenlevikModelFactory.createInstance(DataType.class);
		customerType.getProperties().add(name);
		DataType orderType = ZenlevikModelFactory.createInstance(DataType.class);
		orderType.getProperties().add(customer);
		// customer is typed by a bean over customerType, so order.customer.name resolves first
		// through orderType and then through customerType.
		customer.setDataType(beanType(customerType));
		VariableDeclaration order = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		order.setName("order"); //$NON-NLS-1$
		order.setDataType(beanType(orderType));
		operation.getInputs().add(order);

		Action action = ZenlevikModelFactory.createInstance(Action.class);
		operation.getActions().add(action);
		// The inner step reaches the operation's inputs through this chain of containers: inner in
		// loop, loop in action, action in operation.
		action.getSteps().add(loop);
		VariableDeclaration item = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		item.setName("item"); //$NON-NLS-1$
		loop.setItem(item);
		loop.getSteps().add(inner);
	}

	private static Property property(String name)
	{
		Property property = ZenlevikModelFactory.createInstance(Property.class);
		property.setName(name);
		return property;
	}

	/**
	 * Wraps a data type in a BeanType, the form in which the order input and the customer property
	 * are typed here.
	 */
	private static BeanType beanType(DataType type)
	{
		BeanType beanType = ZenlevikModelFactory.createInstance(BeanType.class);
		beanType.setType(type);
		return beanType;
	}
}
