/*
 * Wraps a push button that opens one of two selection dialogs on the current context when pressed.
 * It hands the chosen element to the receiver, then sends a built selection event to each
 * registered listener. Which dialog opens, and whether the choice replaces the receiver's text or
 * is inserted into it, both follow from choosesVariables(). That method reads the receiver's
 * element type and the context each time it is called. The context and the dialog title can be
 * changed and are read only on a press, so a change takes effect on the next press.
 */
package org.zenlevik.designer.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.dialogs.ZenlevikObjectSelectionDialog;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.designer.ui.variables.selection.VariablePathSelectionDialog;
import org.zenlevik.ui.WidgetIdentifier;

/**
 * A button that lets the user choose an element of its context for a receiver: a variable path
 * where the receiver takes variables (paths, texts, statements) or the context is a context
 * provider's (a page section's), a model object otherwise.
 * Interested parties hear of each choice.
 */
public class ZenlevikElementChooserButton extends Composite
{
	private final Button button;
	private final ZenlevikElementSelectionReceiver receiver;
	private final List<SelectionListener> interestedParties = new ArrayList<SelectionListener>();
	private IModelContext context;
	private String chooserDialogTitle;

	/**
	 * The style goes to the inner button. The wrapping composite always uses SWT.NONE and a
	 * FillLayout, so the button fills it.
	 */
	public ZenlevikElementChooserButton(Composite parent, int style, ZenlevikElementSelectionReceiver receiver, IModelContext context)
	{
		super(parent, SWT.NONE);
		this.receiver = receiver;
		this.context = context;
		setLayout(new FillLayout());
		button = new Button(this, SWT.PUSH | style);
		button.setText("...");
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				choose(e);
			}
		});
	}

	/**
	 * Returns true when the receiver has no element type, or takes a variable path, variable text
	 * or statement block, or when the context is an IModelContextProvider. A receiver of any other
	 * type under a plain context gets false and the object dialog.
	 */
	private boolean choosesVariables()
	{
		ZenlevikType type = receiver.getZenlevikElementType();
		return type == null || CommonZenlevikTypes.VARIABLEPATH.equals(type) || CommonZenlevikTypes.VARIABLETEXT.equals(type)
				|| CommonZenlevikTypes.STATEMENTBLOCK.equals(type) || context instanceof IModelContextProvider;
	}

	private void choose(SelectionEvent e)
	{
		IZenlevikElement chosen = null;
		if (choosesVariables())
		{
			// The receiver's filters narrow the variable tree. The title is passed as it is, even
			// when null.
			VariablePathSelectionDialog dialog = new VariablePathSelectionDialog(getShell(), context, receiver.getFilters(), chooserDialogTitle, null);
			if (dialog.open() == Window.OK)
			{
				chosen = dialog.getSelectedVariablePath();
			}
		}
		else
		{
			ZenlevikObjectSelectionDialog dialog = new ZenlevikObjectSelectionDialog(getShell(), context, false);
			if (chooserDialogTitle != null)
			{
				dialog.setTitle(chooserDialogTitle);
			}
			if (dialog.open() == Window.OK)
			{
				chosen = (IZenlevikElement) dialog.getSelectedObject();
			}
		}
		// A cancel, or an OK with nothing chosen, ends here, so neither the receiver nor the
		// listeners hear anything.
		if (chosen == null)
		{
			return;
		}
		// Variable choices are passed with forceReplace false, so a multi-selection receiver
		// inserts them at its caret. Object choices always replace the text.
		receiver.setSelection(chosen, !choosesVariables());
		// The event carries the button as its widget and the chosen element as its data, so
		// listeners read the choice from event.data.
		Event event = new Event();
		event.widget = button;
		event.data = chosen;
		SelectionEvent selectionEvent = new SelectionEvent(event);
		// The loop runs over a copy, so a listener may register another party during notification
		// without a ConcurrentModificationException.
		for (SelectionListener listener : new ArrayList<SelectionListener>(interestedParties))
		{
			listener.widgetSelected(selectionEvent);
		}
	}

	public void registerInterestedParty(SelectionListener listener)
	{
		interestedParties.add(listener);
	}

	public Button getButton()
	{
		return button;
	}

	public void setText(String text)
	{
		button.setText(text);
	}

	public IModelContext getContext()
	{
		return context;
	}

	public void setContext(IModelContext context)
	{
		this.context = context;
	}

	public void setChooserDialogTitle(String title)
	{
		this.chooserDialogTitle = title;
	}

	/**
	 * Disables both the composite and the button, so the button itself also shows as disabled.
	 */
	public void setAllEnabled(boolean enabled)
	{
		setEnabled(enabled);
		button.setEnabled(enabled);
	}

	/**
	 * The id goes on the inner button, not on this composite.
	 */
	public void setID(String id)
	{
		WidgetIdentifier.setID(button, id);
	}
}
