package org.zenlevik.ui.databinding.table;

/**
 * A button beside a bound table: its text and what it does.
 */
public class TableButtonDescriptor
{
	private String text;
	private ButtonListener buttonListener;

	public TableButtonDescriptor(String text, ButtonListener buttonListener)
	{
		this.text = text;
		this.buttonListener = buttonListener;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public ButtonListener getButtonListener()
	{
		return buttonListener;
	}

	public void setButtonListener(ButtonListener buttonListener)
	{
		this.buttonListener = buttonListener;
	}
}
