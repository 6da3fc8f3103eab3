package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IZenlevikElementProvider;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * Formats a field of the items of a collection relative to the collection that the provider
 * gives: with the collection "order.lines", the path "order.lines.product.name" gives
 * "product.name".
 */
public class FieldSelectionFormatter extends VariableFormatter
{
	private final IZenlevikElementProvider collectionProvider;

	public FieldSelectionFormatter(IZenlevikElementProvider collectionProvider)
	{
		this.collectionProvider = collectionProvider;
	}

	@Override
	protected String getPathText(VariablePath path)
	{
		String text = path.getDisplayString();
		IZenlevikElement collection = collectionProvider.getElement();
		if (collection != null)
		{
			String prefix = collection.getDisplayString() + ".";
			if (text.startsWith(prefix))
			{
				return text.substring(prefix.length());
			}
		}
		return text;
	}
}
