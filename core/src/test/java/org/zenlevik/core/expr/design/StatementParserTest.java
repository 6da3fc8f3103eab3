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

	/**
	 * What the step's language takes is taken (a Groovy script while it is typed too), its paths
	 * from the scope resolved; an unterminated string is rejected.
	 */
	@Test
	void scriptsOfTheStepsLanguageAreTaken()
	{
		TestModel model = new TestModel();
		StepContext context = new StepContext(model.inner);
		for (String text : new String[] { "d", "de", "def", "def total = 2" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		{
			StatementParser.parseWriteable(context, text, StatementParser.create());
		}
		StatementBlock block = StatementParser.create();

		StatementParser.parseWriteable(context, "def total = 2 // don't\norder.customer.each { c -> println \"${c}\" }", block); //$NON-NLS-1$

		assertEquals(Arrays.asList(model.operation.getInputs().get(0)), block.getDeclarations());
		assertEquals(Arrays.asList(model.customer), block.getRelationships());
		assertThrows(IllegalArgumentException.class, () -> StatementParser.parseWriteable(context, "x = 'open", StatementParser.create())); //$NON-NLS-1$
	}
}
