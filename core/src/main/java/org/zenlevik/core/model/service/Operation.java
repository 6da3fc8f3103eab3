/*
 * Model contract for an operation: a container that keeps its inputs and its outputs as two
 * separate typed lists.
 */
package org.zenlevik.core.model.service;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;

/**
 * An operation with inputs and outputs.
 */
public interface Operation extends Container
{
	EList<VariableDeclaration> getInputs();

	EList<Output> getOutputs();
}
