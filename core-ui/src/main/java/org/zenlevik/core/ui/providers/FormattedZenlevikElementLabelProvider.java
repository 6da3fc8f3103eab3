package org.zenlevik.core.ui.providers;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;

/**
 * Labels model elements in the form a formatter gives them; other values by their text.
 */
public class FormattedZenlevikElementLabelProvider extends ZenlevikElementLabelProvider
{
	private final ZenlevikElementFormatter formatter;

	public FormattedZenlevikElementLabelProvider(ZenlevikElementFormatter formatter)
	{
		super(false);
		this.formatter = formatter;
	}

	@Override
	public String getText(Object element)
	{
		if (element instanceof IZenlevikElement)
		{
			return formatter.format((IZenlevikElement) element);
		}
		return element == null ? "" : String.valueOf(element);
	}
}
