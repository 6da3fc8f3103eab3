/*
 * Shows the children of a bound model in a viewer built by a subclass, with add and remove buttons
 * taken from a TableDescriptor. setModel stores the model and reloads the viewer input from the
 * provider's children. addItem and removeSelectedItem change the model through the provider and
 * then refresh. A subclass must call createContents once after construction; until then the viewer
 * is null.
 */
package org.zenlevik.ui.databinding.table;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.zenlevik.ui.databinding.DataBindingProvider;
import org.zenlevik.ui.databinding.ModelBoundControl;

/**
 * Lists the children of the bound model (by the descriptor's child name) with add and remove
 * buttons; subclasses give the viewer.
 */
public abstract class BoundList extends Composite implements ModelBoundControl
{
	private final TableDescriptor descriptor;
	private final DataBindingProvider provider;
	private Object model;
	private StructuredViewer viewer;

	protected BoundList(Composite parent, int style, TableDescriptor descriptor, DataBindingProvider provider)
	{
		super(parent, style);
		this.descriptor = descriptor;
		this.provider = provider;
	}

	/**
	 * Builds the viewer and the buttons; subclasses call it once their own fields are set.
	 */
	protected void createContents()
	{
		// When the position is SWT.BOTTOM, the buttons sit under the list in a two-column row.
		// Otherwise they form one column beside it.
		boolean bottom = descriptor.getButtonPosition() == SWT.BOTTOM;
		GridLayout layout = new GridLayout(bottom ? 1 : 2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		viewer = createViewer(this);
		GridData data = new GridData(GridData.FILL_BOTH);
		// The height is 18 pixels per row for a third of the visible rows, with at least 3 rows.
		// For example, 12 rows give 18 * 4 = 72, and 6 rows give 18 * 3 = 54.
		data.heightHint = 18 * Math.max(descriptor.getVisibleRows() / 3, 3);
		viewer.getControl().setLayoutData(data);
		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout(bottom ? 2 : 1, true));
		buttons.setLayoutData(new GridData(bottom ? SWT.BEGINNING : SWT.FILL, SWT.BEGINNING, false, false));
		createButton(buttons, descriptor.getAddButton());
		Button remove = createButton(buttons, descriptor.getRemoveButton());
		// Remove starts disabled and is enabled only while the viewer has a selection.
		remove.setEnabled(false);
		viewer.addSelectionChangedListener(event -> remove.setEnabled(!event.getSelection().isEmpty()));
		// Registers the whole composite under the child name, so the provider can hand it the
		// model when binding.
		provider.addControl(this, descriptor.getChildName());
	}

	protected abstract StructuredViewer createViewer(Composite parent);

	private Button createButton(Composite parent, final TableButtonDescriptor buttonDescriptor)
	{
		Button button = new Button(parent, SWT.PUSH);
		button.setText(buttonDescriptor.getText());
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// A click does nothing while no model is set or when the descriptor has no
				// listener.
				if (model != null && buttonDescriptor.getButtonListener() != null)
				{
					buttonDescriptor.getButtonListener().widgetSelected(e, BoundList.this);
				}
			}
		});
		return button;
	}

	public TableDescriptor getDescriptor()
	{
		return descriptor;
	}

	public DataBindingProvider getProvider()
	{
		return provider;
	}

	public StructuredViewer getViewer()
	{
		return viewer;
	}

	public Object getModel()
	{
		return model;
	}

	public void setModel(Object model)
	{
		this.model = model;
		refresh();
	}

	public List<?> getItems()
	{
		// With no model, the list is empty.
		return model == null ? java.util.Collections.emptyList() : provider.getChildren(model, descriptor.getChildName());
	}

	public void refresh()
	{
		// Skips the refresh once the viewer's control is disposed.
		if (!viewer.getControl().isDisposed())
		{
			// The input is an array copy, so later model changes show only after another refresh.
			viewer.setInput(getItems().toArray());
		}
	}

	public Object getSelectedObject()
	{
		return ((IStructuredSelection) viewer.getSelection()).getFirstElement();
	}

	/**
	 * Adds a child to the model and selects it.
	 */
	public Object addItem()
	{
		Object item = provider.addChild(model, descriptor.getChildName(), descriptor.getModelClass());
		refresh();
		// The true argument scrolls the new child into view.
		viewer.setSelection(new StructuredSelection(item), true);
		return item;
	}

	public void removeSelectedItem()
	{
		Object selected = getSelectedObject();
		if (selected != null)
		{
			provider.removeChild(model, descriptor.getChildName(), selected);
			refresh();
		}
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Passes the state on to the viewer control and the button composite, so they show as
		// disabled too.
		for (Control child : getChildren())
		{
			child.setEnabled(enabled);
		}
	}
}
