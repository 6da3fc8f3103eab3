package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * Turns a model element into the text that a control shows and stores for it.
 */
public interface ZenlevikElementFormatter
{
	String format(IZenlevikElement element);
}
