/*
 * Turns an ITypeHolder into the Java source text that initializes it, trying cases in a fixed
 * order. A collection variable gets a new set, map or list. Otherwise a non-null initial value of
 * a variable or constant becomes a literal through toLiteral. Otherwise, and only when emitDefault
 * is set, a type is built: a primitive-kind type becomes a constructor call on the class JavaUtils
 * maps it to, fed System.currentTimeMillis(), and a data type becomes a no-argument constructor
 * call on its generated class. setModel must run before getInitialValueDeclaration, which reads
 * the model field.
 */
package org.zenlevik.integration.java.generation.adapter.impl;

import java.util.Date;

import org.zenlevik.core.generation.GenerationContext;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.variable.CollectionType;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.InitialValue;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.util.JavaUtils;
import org.zenlevik.integration.java.generation.adapter.IInitialValueEmitter;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;

/**
 * Emits the Java initializer of a variable, constant or property: a new collection for a
 * collection variable, the literal of its initial value, else (when asked for) a new instance of
 * its date or data type.
 */
public class InitialValueEmitter implements IInitialValueEmitter
{
	private ITypeHolder model;

	private GenerationContext context;

	public void setModel(ITypeHolder model)
	{
		this.model = model;
	}

	public void setContext(GenerationContext context)
	{
		this.context = context;
	}

	public String getInitialValueDeclaration(boolean emitDefault)
	{
		// Collection variables ignore any initial value; a collection type other than SET or MAP,
		// including null, falls back to ArrayList.
		if (model instanceof VariableDeclaration && ((VariableDeclaration) model).isCollection())
		{
			CollectionType collectionType = ((VariableDeclaration) model).getCollectionType();
			return collectionType == CollectionType.SET ? "new java.util.HashSet()" //$NON-NLS-1$
					: collectionType == CollectionType.MAP ? "new java.util.HashMap()" : "new java.util.ArrayList()"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Only VariableDeclaration and Constant carry an initial value; any other holder goes
		// straight to the default branch.
		InitialValue initialValue = model instanceof VariableDeclaration ? ((VariableDeclaration) model).getInitialValue()
				: model instanceof Constant ? ((Constant) model).getInitialValue() : null;
		if (initialValue != null && initialValue.getValue() != null)
		{
			return toLiteral(initialValue.getValue());
		}
		// An initial value whose value is null counts as absent.
		if (!emitDefault)
		{
			return null;
		}
		// A null type, or a raw type that is neither PrimitiveType nor DataType, gives null even
		// when a default is asked for.
		IType type = model.getDataType();
		Object rawType = type == null ? null : type.getRawType();
		if (rawType instanceof PrimitiveType)
		{
			return "new " + JavaUtils.getPrimitiveTypeClass((PrimitiveType) rawType).getName() + "(System.currentTimeMillis())"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (rawType instanceof DataType)
		{
			return "new " + GenerationSpecificationUtils.getFullyQualifiedClassName((DataType) rawType) + "()"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	private static String toLiteral(Object value)
	{
		// Long and Float need a suffix to compile as literals, e.g. 5 gives 5L and 1.5 gives 1.5F;
		// other Number and Boolean values print as they are.
		if (value instanceof Long || value instanceof Float)
		{
			return value.toString() + (value instanceof Long ? "L" : "F"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (value instanceof Number || value instanceof Boolean)
		{
			return value.toString();
		}
		if (value instanceof Date)
		{
			// A date becomes a constructor call on its epoch milliseconds, e.g. 1000 ms gives new
			// java.util.Date(1000L).
			return "new java.util.Date(" + ((Date) value).getTime() + "L)"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Any other value is quoted as a string literal, with quotes, backslashes and CR/LF
		// escaped; e.g. a"b becomes "a\"b".
		StringBuilder literal = new StringBuilder("\""); //$NON-NLS-1$
		for (char c : value.toString().toCharArray())
		{
			switch (c)
			{
			case '"':
				literal.append("\\\""); //$NON-NLS-1$
				break;
			case '\\':
				literal.append("\\\\"); //$NON-NLS-1$
				break;
			case '\n':
				literal.append("\\n"); //$NON-NLS-1$
				break;
			case '\r':
				literal.append("\\r"); //$NON-NLS-1$
				break;
			default:
				literal.append(c);
			}
		}
		return literal.append('"').toString();
	}
}
