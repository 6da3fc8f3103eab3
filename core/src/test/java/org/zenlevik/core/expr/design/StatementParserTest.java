package org.zenlevik.core.expr.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.context.StepContext;
import org.zenlevik.core.model.context.TestModel;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;

class StatementParserTest
{
	/**
	 * The declarations are the variables of the scope the paths start from, not the new local the
	 * assignment introduces (and they stay where they are declared); the paths read are recorded,
	 * the property assigned is a field.
	 */
	@Test
	void referencedDeclarationsAndPathsAreRecorded()
	{
		TestModel model = new TestModel();
		StatementBlock block = StatementParser.create();

		StatementParser.parseWriteable(new StepContext(model.inner), "label = order.customer.name + \"!\"; order.customer.name = label", block); //$NON-NLS-1$

		VariableDeclaration order = model.operation.getInputs().get(0);
		assertEquals(Arrays.asList(order), block.getDeclarations());
		assertSame(model.operation, order.eContainer());
		assertEquals(Arrays.asList(model.customer, model.name), block.getRelationships());
		assertEquals(Arrays.asList(model.name), block.getFields());
	}

	@Test
	void malformedStatementsAreRejected()
	{
		TestModel model = new TestModel();
		StepContext context = new StepContext(model.inner);

		for (String text : new String[] { "x = order.customer.name +", "= 3", "x = (1 + 2", "x = 'open", "order.nothing = 1", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"x = unknown", "x = 1 2" }) //$NON-NLS-1$ //$NON-NLS-2$
		{
			assertThrows(IllegalArgumentException.class, () -> StatementParser.parseWriteable(context, text, StatementParser.create()), text);
		}
	}
}
