/*
 * Wraps an "Edit..." button that opens a modal expression dialog, seeded from the context provider
 * or from the receiver's current text. On OK, the dialog's text becomes a new VariableText or
 * StatementBlock, depending on the provider's expression type. That element goes to the selection
 * receiver with forceReplace true. Inside the dialog, an optional button opens a variable path
 * dialog on the provider's context, or on this button's own context, and inserts the formatted
 * path at the caret. The context, provider and receiver are read each time the button is pressed.
 */
package org.zenlevik.designer.ui.controls.expressioneditor;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.ui.WidgetIdentifier;

/**
 * Opens an editor for a longer expression; the edited expression goes to the selection receiver
 * as a statement block or a variable text.
 */
public class EditExpressionButton extends Composite
{
	private final Button button;
	private IModelContext context;
	/**
	 * Starts with the defaults, so the editor works with no provider set: statement blocks,
	 * variable insertion shown and no image.
	 */
	private ExpressionEditorContextProvider expressionContextProvider = new ExpressionEditorContextProviderAdapter();
	/**
	 * May stay null; the dialog then still opens, but its result is dropped.
	 */
	private ZenlevikElementSelectionReceiver selectionReceiver;

	public EditExpressionButton(Composite parent, int style)
	{
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		button = new Button(this, SWT.PUSH | style);
		button.setText("Edit...");
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				edit();
			}
		});
	}

	public Button getButton()
	{
		return button;
	}

	public void setText(String text)
	{
		button.setText(text);
	}

	public void setContext(IModelContext context)
	{
		this.context = context;
	}

	public void setExpressionContextProvider(ExpressionEditorContextProvider provider)
	{
		this.expressionContextProvider = provider;
	}

	public void setSelectionReceiver(ZenlevikElementSelectionReceiver selectionReceiver)
	{
		this.selectionReceiver = selectionReceiver;
	}

	public void setID(String id)
	{
		WidgetIdentifier.setID(button, id);
	}

	private void edit()
	{
		// The provider's initial value wins. Only when it is null is the receiver's current text
		// used, and only for a text-control receiver. With the defaults, a receiver showing x + 1
		// seeds the dialog with x + 1.
		String initial = expressionContextProvider.getInitialValue();
		if (initial == null && selectionReceiver instanceof ZenlevikElementTextControl)
		{
			initial = ((ZenlevikElementTextControl) selectionReceiver).getTextControl().getText();
		}
		ExpressionDialog dialog = new ExpressionDialog(getShell(), initial);
		// open() blocks until OK or Cancel, and the expression field is read only after OK.
		if (dialog.open() == Window.OK && selectionReceiver != null)
		{
			// forceReplace true makes the edited expression replace the whole text, even in a
			// field that collects several choices.
			selectionReceiver.setSelection(createExpression(dialog.expression), true);
		}
	}

	private IZenlevikElement createExpression(String text)
	{
		// Only VARIABLETEXT yields a variable text; any other type, null included, yields a
		// statement block.
		if (CommonZenlevikTypes.VARIABLETEXT.equals(expressionContextProvider.getExpressionType()))
		{
			VariableText variableText = ZenlevikModelFactory.createInstance(VariableText.class);
			variableText.setText(text);
			return variableText;
		}
		StatementBlock block = ZenlevikModelFactory.createInstance(StatementBlock.class);
		block.setText(text);
		return block;
	}

	private IModelContext getEditorContext()
	{
		// The provider's context wins when it is non-null. The adapter returns null, so by default
		// the context given to setContext is used.
		return expressionContextProvider.getContext() != null ? expressionContextProvider.getContext() : context;
	}

	/**
	 * The instruction, the expression text and a button inserting a chosen variable at the caret.
	 */
	private class ExpressionDialog extends Dialog
	{
		private final String initial;
		private Text text;
		String expression;

		ExpressionDialog(Shell shell, String initial)
		{
			super(shell);
			this.initial = initial;
			// RESIZE is added so the text area, which takes the extra space, grows with the shell.
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		@Override
		protected void configureShell(Shell shell)
		{
			super.configureShell(shell);
			shell.setText("Edit Expression");
		}

		@Override
		protected Control createDialogArea(Composite parent)
		{
			Composite area = (Composite) super.createDialogArea(parent);
			// Uses two columns: the image and the instruction share the first row, and the text
			// spans both columns below them.
			area.setLayout(new GridLayout(2, false));
			Label image = new Label(area, SWT.NONE);
			image.setImage(expressionContextProvider.getLargeStepImage());
			Label instruction = new Label(area, SWT.WRAP);
			// A null instruction is shown as an empty label.
			instruction.setText(expressionContextProvider.getContextInstruction() == null ? "" : expressionContextProvider.getContextInstruction());
			instruction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			text = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
			data.widthHint = 450;
			data.heightHint = 200;
			text.setLayoutData(data);
			text.setText(initial == null ? "" : initial);
			// With selection trees off, the dialog offers no way to insert variables, and only
			// free editing remains.
			if (expressionContextProvider.showSelectionTrees())
			{
				Button insert = new Button(area, SWT.PUSH);
				insert.setText("Insert Variable...");
				insert.addSelectionListener(new SelectionAdapter()
				{
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						insertVariable();
					}
				});
			}
			return area;
		}

		private void insertVariable()
		{
			// The filters come from the provider's model context element filters, not from the
			// receiver.
			VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(getShell(), getEditorContext(),
					expressionContextProvider.getModelContextElementFilters());
			if (dialog.open() == Window.OK && dialog.getSelectedVariablePath() != null)
			{
				VariablePath path = dialog.getSelectedVariablePath();
				VariableFormatter formatter = expressionContextProvider.getFormatter();
				// Without a provider formatter, one is built whose flag is true only for
				// variable-text expressions.
				if (formatter == null)
				{
					formatter = new VariableFormatter(CommonZenlevikTypes.VARIABLETEXT.equals(expressionContextProvider.getExpressionType()));
				}
				// insert() replaces any selected text at the caret with the formatted path.
				text.insert(formatter.format(path));
			}
		}

		@Override
		protected void okPressed()
		{
			// The text is read before super.okPressed() closes the dialog and disposes the Text,
			// after which SWT would reject the call.
			expression = text.getText();
			super.okPressed();
		}
	}
}
