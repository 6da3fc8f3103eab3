package org.zenlevik.core.ui.formatter;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * Joins the texts of its formatters, in the order they were added (a prefix, then a path...).
 */
public class SequentialStackedFormatter implements ZenlevikElementFormatter
{
	private final List<ZenlevikElementFormatter> formatters = new ArrayList<ZenlevikElementFormatter>();

	public void addFormatter(ZenlevikElementFormatter formatter)
	{
		formatters.add(formatter);
	}

	public String format(IZenlevikElement element)
	{
		StringBuilder text = new StringBuilder();
		for (ZenlevikElementFormatter formatter : formatters)
		{
			String part = formatter.format(element);
			if (part != null)
			{
				text.append(part);
			}
		}
		return text.toString();
	}
}
