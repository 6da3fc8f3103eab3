package org.zenlevik.core.model.context;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * Hands out the element currently worked on (the selection of a property section or table).
 */
public interface IZenlevikElementProvider
{
	IZenlevikElement getElement();
}
