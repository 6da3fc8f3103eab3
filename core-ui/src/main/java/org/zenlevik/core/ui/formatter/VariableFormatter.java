package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;

/**
 * Formats variable paths as their dotted path ("order.customer.name"), optionally wrapped as an
 * expression ("${order.customer.name}"); texts and statement blocks as their text, other elements
 * as their display string.
 */
public class VariableFormatter implements ZenlevikElementFormatter
{
	private final boolean wrap;

	public VariableFormatter()
	{
		this(false);
	}

	public VariableFormatter(boolean wrap)
	{
		this.wrap = wrap;
	}

	public String format(IZenlevikElement element)
	{
		if (element == null)
		{
			return "";
		}
		if (element instanceof VariablePath)
		{
			return format((VariablePath) element);
		}
		if (element instanceof VariableText)
		{
			return ((VariableText) element).getText();
		}
		if (element instanceof StatementBlock)
		{
			return ((StatementBlock) element).getText();
		}
		return element.getDisplayString();
	}

	public String format(VariablePath path)
	{
		String text = getPathText(path);
		return wrap ? WebScopeVariableNames.wrap(text) : text;
	}

	protected String getPathText(VariablePath path)
	{
		return path.getDisplayString();
	}
}
