/*
 * Wraps one SWT Text in a marginless composite and acts as the receiver that choosers and the
 * expression editor push elements into. setSelection formats the element and writes it into the
 * text. It then fires a DefaultSelection event on the text, and a value change on the data-binding
 * observable if one is live. The caretPlaced flag decides whether an insertion goes to the caret
 * or to the end. Mouse and key input set it, and modifications made while the text lacks focus
 * clear it. Binding writes go through the observable's doSetValue, which always replaces the text.
 */
package org.zenlevik.designer.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.value.AbstractObservableValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.core.ui.formatter.ZenlevikElementFormatter;
import org.zenlevik.designer.ui.variables.selection.VariableTreeViewerFilter;
import org.zenlevik.ui.WidgetIdentifier;
import org.zenlevik.ui.databinding.ElementSelectionControl;

/**
 * A text field showing a chosen model element in the form its formatter gives. A field that
 * allows multiple selections inserts each chosen element at the caret (at the end when the user
 * has not placed it since the text was set). A choice is one edit that ends as typing does.
 */
public class ZenlevikElementTextControl extends Composite implements ZenlevikElementSelectionReceiver, ElementSelectionControl
{
	private final Text text;
	/**
	 * This is the default formatter. VariableTextControl replaces it right after construction.
	 */
	private ZenlevikElementFormatter formatter = new VariableFormatter();
	private final List<VariableTreeViewerFilter> filters = new ArrayList<VariableTreeViewerFilter>();
	private ZenlevikType elementType;
	private boolean allowsMultipleSelections;
	private IZenlevikElement selectedObject;
	private SelectionObservable selectionObservable;
	/**
	 * True once the user has clicked or typed in the text. A modification while the text is
	 * unfocused, such as setText from code, clears it, so the next insertion goes to the end.
	 */
	private boolean caretPlaced;

	/**
	 * Creates a single-line, single-selection field with no element type. The chooser button
	 * treats a null type as a variable receiver.
	 */
	public ZenlevikElementTextControl(Composite parent, int style)
	{
		this(parent, style, false, false, null);
	}

	public ZenlevikElementTextControl(Composite parent, int style, boolean multiLine, boolean allowsMultipleSelections, ZenlevikType elementType)
	{
		// BORDER and MULTI are removed from the composite's style because they belong on the inner
		// Text, which always gets a border.
		super(parent, style & ~(SWT.BORDER | SWT.MULTI));
		this.allowsMultipleSelections = allowsMultipleSelections;
		this.elementType = elementType;
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		// A multi-line field wraps and scrolls vertically; otherwise the text is SINGLE.
		text = new Text(this, SWT.BORDER | (multiLine ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE));
		GridData data = new GridData(GridData.FILL_BOTH);
		if (multiLine)
		{
			// A 60-pixel height hint keeps a multi-line field taller than one line in the grid.
			data.heightHint = 60;
		}
		text.setLayoutData(data);
		// Any click or key press counts as placing the caret, even when the caret does not move.
		text.addListener(SWT.MouseDown, event -> caretPlaced = true);
		text.addListener(SWT.KeyDown, event -> caretPlaced = true);
		// Typing keeps the flag because the text has focus. A change from code while the text is
		// unfocused resets the flag to false, and &= can never turn it back on.
		text.addListener(SWT.Modify, event -> caretPlaced &= text.isFocusControl());
	}

	public Text getTextControl()
	{
		return text;
	}

	public void setText(String value)
	{
		// A null value is shown as an empty text.
		text.setText(value == null ? "" : value);
	}

	public String getText()
	{
		return text.getText();
	}

	public void setFormatter(ZenlevikElementFormatter formatter)
	{
		this.formatter = formatter;
	}

	public ZenlevikElementFormatter getFormatter()
	{
		return formatter;
	}

	public void addFilter(VariableTreeViewerFilter filter)
	{
		filters.add(filter);
	}

	public List<VariableTreeViewerFilter> getFilters()
	{
		// Returns the live list, so callers such as the chooser button see filters added later.
		return filters;
	}

	public boolean getAllowsMultipleSelections()
	{
		return allowsMultipleSelections;
	}

	public ZenlevikType getZenlevikElementType()
	{
		return elementType;
	}

	public void setZenlevikElementType(ZenlevikType type)
	{
		this.elementType = type;
	}

	public IZenlevikElement getSelectedObject()
	{
		return selectedObject;
	}

	public void setSelection(IZenlevikElement element)
	{
		setSelection(element, false);
	}

	/**
	 * The old value is captured before show() overwrites selectedObject, so the diff carries both
	 * values: choosing path b after a fires a change from a to b.
	 */
	public void setSelection(IZenlevikElement element, boolean forceReplace)
	{
		Object old = selectedObject;
		show(element, forceReplace);
		// Listeners on the inner text receive each choice as a DefaultSelection event with no
		// data.
		text.notifyListeners(SWT.DefaultSelection, new Event());
		// The change fires only when observeSelection() has created an observable that is not yet
		// disposed.
		if (selectionObservable != null && !selectionObservable.isDisposed())
		{
			selectionObservable.changed(old, element);
		}
	}

	private void show(IZenlevikElement element, boolean forceReplace)
	{
		selectedObject = element;
		// A null element becomes an empty string. A replacing field is then cleared, and a
		// multi-selection field gets nothing inserted.
		String formatted = element == null ? "" : formatter.format(element);
		if (allowsMultipleSelections && !forceReplace)
		{
			if (!caretPlaced)
			{
				// When the user has not placed a caret, it moves to the end, so successive choices
				// append: choosing a and then b gives the formatted a followed by the formatted b.
				text.setSelection(text.getCharCount());
			}
			// insert() fires Modify, possibly while the text is unfocused, which would clear the
			// flag. Restoring it keeps a caret the user placed in effect for the next choice.
			boolean placed = caretPlaced;
			text.insert(formatted);
			caretPlaced = placed;
		}
		else
		{
			// The formatter may return null, which is shown as empty text.
			text.setText(formatted == null ? "" : formatted);
		}
	}

	public void addModifyListener(ModifyListener listener)
	{
		text.addModifyListener(listener);
	}

	/**
	 * Same as addModifyListener; both attach the listener to the inner Text.
	 */
	public void addTextModifyListener(ModifyListener listener)
	{
		text.addModifyListener(listener);
	}

	@Override
	public void addFocusListener(FocusListener listener)
	{
		text.addFocusListener(listener);
	}

	public void setAllEnabled(boolean enabled)
	{
		setEnabled(enabled);
		text.setEnabled(enabled);
	}

	public void setID(String id)
	{
		// The same id goes on both the composite and the text, so either can be found by it.
		WidgetIdentifier.setID(this, id);
		WidgetIdentifier.setID(text, id);
	}

	/**
	 * One observable is reused until it is disposed, and then a new one is created. setSelection
	 * fires only on the current one.
	 */
	public IObservableValue<Object> observeSelection()
	{
		if (selectionObservable == null || selectionObservable.isDisposed())
		{
			selectionObservable = new SelectionObservable();
		}
		return selectionObservable;
	}

	/**
	 * The chosen element; the model sets it without a change event back.
	 */
	private class SelectionObservable extends AbstractObservableValue<Object>
	{
		public Object getValueType()
		{
			return IZenlevikElement.class;
		}

		@Override
		protected Object doGetValue()
		{
			return selectedObject;
		}

		@Override
		protected void doSetValue(Object value)
		{
			// Any value that is not an element, null included, clears the text. A binding write
			// always replaces, even in a multi-selection field, and fires no DefaultSelection
			// event.
			show(value instanceof IZenlevikElement ? (IZenlevikElement) value : null, true);
		}

		void changed(Object oldValue, Object newValue)
		{
			// This is called only from setSelection, so bindings hear of choices but not of typed
			// text.
			fireValueChange(Diffs.createValueDiff(oldValue, newValue));
		}
	}
}
