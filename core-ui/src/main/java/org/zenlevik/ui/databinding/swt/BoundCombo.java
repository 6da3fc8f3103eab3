package org.zenlevik.ui.databinding.swt;

import org.eclipse.swt.widgets.Combo;

/**
 * A bound combo whose items change while it keeps the bound text: the text is put back after the
 * items are replaced.
 */
public class BoundCombo
{
	private final Combo combo;

	public BoundCombo(Combo combo)
	{
		this.combo = combo;
	}

	public void setItems(String[] items)
	{
		String text = combo.getText();
		combo.setItems(items);
		int index = combo.indexOf(text);
		if (index >= 0)
		{
			combo.select(index);
		}
		else if ((combo.getStyle() & org.eclipse.swt.SWT.READ_ONLY) == 0)
		{
			combo.setText(text);
		}
	}
}
