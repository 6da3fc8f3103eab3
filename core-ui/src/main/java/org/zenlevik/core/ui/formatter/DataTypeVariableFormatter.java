package org.zenlevik.core.ui.formatter;

import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * Formats a variable path followed by the name of its data type: "order.total (Decimal)".
 */
public class DataTypeVariableFormatter extends VariableFormatter
{
	@Override
	public String format(VariablePath path)
	{
		String text = super.format(path);
		IType type = path.getEndType();
		if (type != null)
		{
			text += " (" + ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(type) + ")";
		}
		return text;
	}
}
