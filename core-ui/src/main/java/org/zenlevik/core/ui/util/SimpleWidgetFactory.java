/*
 * Creates form controls through a FormToolkit, each method making one kind of widget with fixed
 * SWT style bits. The toolkit is created lazily when none was given. Every create method goes
 * through getRequiredToolkit, so the binding subclass shares the same toolkit.
 */
package org.zenlevik.core.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Creates the plain (unbound) controls of property sections, in the look of a form toolkit.
 */
public class SimpleWidgetFactory
{
	/**
	 * Not final because getRequiredToolkit fills it in on first use when the constructor received
	 * null.
	 */
	private FormToolkit toolkit;

	public SimpleWidgetFactory(FormToolkit toolkit)
	{
		this.toolkit = toolkit;
	}

	/**
	 * The toolkit given, or one made for the current display.
	 */
	public FormToolkit getRequiredToolkit()
	{
		if (toolkit == null)
		{
			// The first call must be made on the UI thread, because Display.getCurrent returns
			// null on any other thread.
			toolkit = new FormToolkit(Display.getCurrent());
		}
		return toolkit;
	}

	public Label createLabelControl(Composite parent, String text)
	{
		return getRequiredToolkit().createLabel(parent, text);
	}

	public Control createTabDescription(Composite parent, String text)
	{
		// WRAP lets a long description break across lines instead of widening the section.
		return getRequiredToolkit().createLabel(parent, text, SWT.WRAP);
	}

	public Text createTextControl(Composite parent)
	{
		return getRequiredToolkit().createText(parent, "", SWT.SINGLE);
	}

	public Text createMultiLineTextControl(Composite parent)
	{
		return getRequiredToolkit().createText(parent, "", SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	public Button createButtonControl(Composite parent, String text)
	{
		return getRequiredToolkit().createButton(parent, text, SWT.PUSH);
	}

	public Button createRadioControl(Composite parent, String text)
	{
		return getRequiredToolkit().createButton(parent, text, SWT.RADIO);
	}

	public Composite createCompositeControl(Composite parent)
	{
		return getRequiredToolkit().createComposite(parent);
	}

	public Hyperlink createHyperlinkControl(Composite parent, String text)
	{
		return getRequiredToolkit().createHyperlink(parent, text, SWT.NONE);
	}
}
