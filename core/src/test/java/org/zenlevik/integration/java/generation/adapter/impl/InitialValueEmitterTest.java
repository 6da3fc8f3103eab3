/*
 * Checks the Java initializer expressions that InitialValueEmitter writes: a new collection for a
 * collection variable, an escaped literal for a constant's value, and a type's default only when
 * the caller asks for one.
 */
package org.zenlevik.integration.java.generation.adapter.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.InitialValue;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.VariableDeclaration;

class InitialValueEmitterTest
{
	/**
	 * The model is set before the declaration is requested; emitDefault says whether a default of
	 * the type may be produced when there is no value.
	 */
	private static String emit(ITypeHolder model, boolean emitDefault)
	{
		InitialValueEmitter emitter = new InitialValueEmitter();
		emitter.setModel(model);
		return emitter.getInitialValueDeclaration(emitDefault);
	}

	@Test
	void emitsANewCollectionForACollectionVariable()
	{
		VariableDeclaration orders = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		orders.setCollection(true);
		orders.setCollectionType(CollectionType.SET);

		// A SET collection type gives a HashSet, written with its qualified name and no type
		// arguments.
		assertEquals("new java.util.HashSet()", emit(orders, false));
	}

	@Test
	void emitsTheInitialValueAsAJavaLiteral()
	{
		Constant greeting = ZenlevikModelFactory.createInstance(Constant.class);
		InitialValue value = ZenlevikModelFactory.createInstance(InitialValue.class);
		value.setValue("say \"hi\"\\");
		greeting.setInitialValue(value);

		// Each quote and the trailing backslash of say "hi"\ get a backslash before them, and the
		// whole text is wrapped in double quotes.
		assertEquals("\"say \\\"hi\\\"\\\\\"", emit(greeting, false));
	}

	@Test
	void emitsTheDefaultOfTheTypeOnlyWhenAskedTo()
	{
		VariableDeclaration due = ZenlevikModelFactory.createInstance(VariableDeclaration.class);
		PrimitiveDataType date = ZenlevikModelFactory.createInstance(PrimitiveDataType.class);
		date.setType(PrimitiveType.TIME);
		due.setDataType(date);

		// A variable with no initial value yields null unless a default is requested.
		assertNull(emit(due, false));
		// A TIME variable defaults to the current time.
		assertEquals("new java.sql.Time(System.currentTimeMillis())", emit(due, true));
	}
}
