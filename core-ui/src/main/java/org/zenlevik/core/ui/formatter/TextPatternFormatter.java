package org.zenlevik.core.ui.formatter;

import java.text.MessageFormat;

import org.zenlevik.core.model.IZenlevikElement;

/**
 * Puts the element's display string into a pattern ({0} stands for it).
 */
public class TextPatternFormatter implements ZenlevikElementFormatter
{
	private final String pattern;

	public TextPatternFormatter(String pattern)
	{
		this.pattern = pattern;
	}

	/**
	 * A formatter that gives the prefix alone, to stack before another formatter.
	 */
	public static ZenlevikElementFormatter getPrefixOnlyInstance(String prefix)
	{
		return new TextPatternFormatter(prefix.replace("'", "''").replace("{", "'{'"));
	}

	public String format(IZenlevikElement element)
	{
		return MessageFormat.format(pattern, element != null ? element.getDisplayString() : "");
	}
}
