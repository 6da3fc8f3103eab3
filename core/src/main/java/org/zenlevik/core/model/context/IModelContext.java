package org.zenlevik.core.model.context;

import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.registry.ZenlevikType;

/**
 * A source of the model elements a chooser, picker or content assist offers.
 */
public interface IModelContext
{
	List<? extends IZenlevikElement> getElements();

	/**
	 * The types of the elements offered (null: any).
	 */
	ZenlevikType[] getElementType();
}
