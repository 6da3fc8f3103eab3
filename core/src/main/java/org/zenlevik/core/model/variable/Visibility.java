package org.zenlevik.core.model.variable;

/**
 * Where a declared variable can be seen from.
 */
public enum Visibility
{
	PRIVATE, PUBLIC
}
