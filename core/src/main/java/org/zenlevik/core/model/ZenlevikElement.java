package org.zenlevik.core.model;

/**
 * A model element with a persistent id (its XMI id inside its file).
 */
public interface ZenlevikElement extends IZenlevikElement
{
	String getId();

	void setId(String id);
}
