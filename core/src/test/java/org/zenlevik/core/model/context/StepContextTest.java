/*
 * Checks two things for a StepContext built for the innermost step of TestModel: the order in
 * which it lists the variables it can see, and how it resolves dotted paths through bean
 * properties.
 */
package org.zenlevik.core.model.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.VariablePath;

class StepContextTest
{
	/**
	 * Maps each root of the context to its name through DesignContext.nameOf, in the context's
	 * order, so the tests can compare plain name lists.
	 */
	private static List<String> names(VariableProvider context)
	{
		List<String> names = new ArrayList<String>();
		for (IVariablePathRoot root : context.getVariables())
		{
			names.add(DesignContext.nameOf(root));
		}
		return names;
	}

	/**
	 * A step inside a container sees what the container declares before the operation's inputs.
	 */
	@Test
	void stepInsideContainerSeesContainerDeclarations()
	{
		TestModel model = new TestModel();

		// item, declared by the enclosing loop step, comes before order, the operation's input.
		assertEquals(Arrays.asList("item", "order"), names(new StepContext(model.inner))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void pathResolvesThroughBeanProperties()
	{
		TestModel model = new TestModel();
		StepContext context = new StepContext(model.inner);

		VariablePath path = VariableParser.getVariablePath(context, "order.customer.name"); //$NON-NLS-1$

		assertEquals(Arrays.asList(model.customer, model.name), path.getOrderedRelationships());
		assertEquals(model.name, path.getLeaf());
		// order's bean type has only the customer property, so a path to any other property yields
		// null, as does an unknown root name.
		assertNull(VariableParser.getVariablePath(context, "order.supplier")); //$NON-NLS-1$
		assertNull(VariableParser.getVariablePath(context, "unknown.name")); //$NON-NLS-1$
	}
}
