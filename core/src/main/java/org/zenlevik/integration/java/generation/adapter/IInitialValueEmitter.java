package org.zenlevik.integration.java.generation.adapter;

import org.zenlevik.core.generation.GenerationContext;
import org.zenlevik.core.model.variable.ITypeHolder;

/**
 * Emits the Java expression that initializes a variable.
 */
public interface IInitialValueEmitter
{
	void setModel(ITypeHolder model);

	void setContext(GenerationContext context);

	/**
	 * The initializing expression of the model; when it has no initial value, the default value of
	 * its type if emitDefault is set, else null.
	 */
	String getInitialValueDeclaration(boolean emitDefault);
}
