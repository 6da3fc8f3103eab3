/*
 * Runs a JFace content viewer with two parallel lists, where the button at index i stands for the
 * element at index i. refresh disposes the buttons and rebuilds them from the content provider, or
 * from the previous elements when there is no input or no structured provider. add and remove keep
 * both lists in step. The selection is read from and written to the buttons' pressed state, and
 * pressing any button fires a selection change.
 */
package org.zenlevik.designer.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

/**
 * Shows its elements as toggle buttons (label and image) flowing in a flow composite; the pressed
 * buttons are the selection.
 */
public class FlowViewer extends ContentViewer
{
	private final FlowComposite composite;
	/**
	 * Kept index-aligned with buttons; every change touches both lists.
	 */
	private final List<Object> elements = new ArrayList<Object>();
	private final List<Button> buttons = new ArrayList<Button>();

	public FlowViewer(FlowComposite composite)
	{
		this.composite = composite;
		hookControl(composite);
	}

	@Override
	public Control getControl()
	{
		return composite;
	}

	@Override
	public ISelection getSelection()
	{
		List<Object> selected = new ArrayList<Object>();
		for (int i = 0; i < buttons.size(); i++)
		{
			if (buttons.get(i).getSelection())
			{
				selected.add(elements.get(i));
			}
		}
		return new StructuredSelection(selected);
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal)
	{
		// Elements are matched with contains, that is by equals, so a selection holding equal
		// copies presses the same buttons.
		List<?> selected = ((StructuredSelection) selection).toList();
		for (int i = 0; i < buttons.size(); i++)
		{
			buttons.get(i).setSelection(selected.contains(elements.get(i)));
		}
	}

	@Override
	protected void inputChanged(Object input, Object oldInput)
	{
		refresh();
	}

	@Override
	public void refresh()
	{
		for (Button button : buttons)
		{
			button.dispose();
		}
		buttons.clear();
		// The old elements are copied before clearing, so a viewer filled only through add keeps
		// its buttons across a refresh, though their pressed state is lost.
		List<Object> current = new ArrayList<Object>(elements);
		elements.clear();
		Object input = getInput();
		if (input != null && getContentProvider() instanceof IStructuredContentProvider)
		{
			for (Object element : ((IStructuredContentProvider) getContentProvider()).getElements(input))
			{
				add(element);
			}
		}
		else
		{
			for (Object element : current)
			{
				add(element);
			}
		}
	}

	public void add(Object element)
	{
		Button button = new Button(composite, SWT.TOGGLE | SWT.FLAT);
		// A label provider that is an ILabelProvider must be set before add is called.
		ILabelProvider labelProvider = (ILabelProvider) getLabelProvider();
		button.setText(labelProvider.getText(element));
		if (labelProvider.getImage(element) != null)
		{
			button.setImage(labelProvider.getImage(element));
		}
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Each toggle fires with the whole current selection, not only the toggled
				// element.
				fireSelectionChanged(new SelectionChangedEvent(FlowViewer.this, getSelection()));
			}
		});
		elements.add(element);
		buttons.add(button);
		// The parent is laid out too, since the composite's size changes as rows wrap.
		composite.layout(true);
		if (composite.getParent() != null)
		{
			composite.getParent().layout(true);
		}
	}

	public void remove(Object[] toRemove)
	{
		for (Object element : toRemove)
		{
			// indexOf finds the first equal element, so with duplicates each listed element
			// removes one occurrence.
			int index = elements.indexOf(element);
			if (index >= 0)
			{
				buttons.remove(index).dispose();
				elements.remove(index);
			}
		}
		composite.layout(true);
	}
}
