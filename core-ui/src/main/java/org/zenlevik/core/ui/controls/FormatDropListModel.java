/*
 * Picks the display patterns offered for a data type. The primitive date, time and date-time types
 * map to fixed pattern arrays. Any other type whose lowercased label is one of a set of numeric
 * names gets the number patterns. The choice stays until the next update.
 */
package org.zenlevik.core.ui.controls;

import java.util.Locale;

import org.zenlevik.core.model.type.IType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.ui.providers.ZenlevikElementLabelProvider;

/**
 * The display formats offered for a data type: date, time or date-time patterns, number
 * patterns, none for other types.
 */
public class FormatDropListModel
{
	private static final String[] DATE = { "MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd", "MMM d, yyyy", "EEEE, MMMM d, yyyy" };
	private static final String[] TIME = { "HH:mm", "HH:mm:ss", "h:mm a" };
	private static final String[] DATETIME = { "MM/dd/yyyy HH:mm", "dd/MM/yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy h:mm a" };
	private static final String[] NUMBER = { "#,##0", "#,##0.00", "0.00", "0%" };
	private static final String[] NONE = new String[0];

	private String[] choices = NONE;

	public void updateSupportedFormats(IType dataType)
	{
		// Reset first, so a null or unmatched type never keeps the patterns of the previous type.
		choices = NONE;
		if (dataType == null)
		{
			return;
		}
		Object raw = dataType.getRawType();
		if (raw == PrimitiveType.DATE)
		{
			choices = DATE;
		}
		else if (raw == PrimitiveType.TIME)
		{
			choices = TIME;
		}
		else if (raw == PrimitiveType.DATETIME)
		{
			choices = DATETIME;
		}
		else
		{
			String name = ZenlevikElementLabelProvider.NO_IMAGES_INSTANCE.getText(dataType).toLowerCase(Locale.ENGLISH);
			// matches needs the whole label to fit, so "decimal" qualifies but "decimallist" does
			// not.
			if (name.matches("int|integer|long|short|byte|float|double|decimal|bigdecimal|biginteger|number"))
			{
				choices = NUMBER;
			}
		}
	}

	public String[] getChoices()
	{
		// A copy, so callers cannot change the shared static pattern arrays.
		return choices.clone();
	}
}
