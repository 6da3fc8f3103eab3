/*
 * Looks up the value of a label variable by its name.
 */
package org.zenlevik.core.ui.actiondesigner.parsers;

public interface VariableValueProvider {
	public Object getValue(String variableName);
}
