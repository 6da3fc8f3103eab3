package org.zenlevik.core.model.variable;

/**
 * The kind of collection a collection variable is.
 */
public enum CollectionType
{
	LIST, SET, MAP
}
