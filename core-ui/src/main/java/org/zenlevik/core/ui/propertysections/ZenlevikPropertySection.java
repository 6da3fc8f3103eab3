package org.zenlevik.core.ui.propertysections;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.IModelContext;

/**
 * Base of the product's property sections: the design context of the section, and layout helpers
 * (required fields, rows shown or hidden, enablement).
 */
public abstract class ZenlevikPropertySection extends AbstractPropertySection
{
	private boolean selected;
	private TabbedPropertySheetPage propertySheetPage;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage);
		this.propertySheetPage = tabbedPropertySheetPage;
	}

	public TabbedPropertySheetPage getPropertySheetPage()
	{
		return propertySheetPage;
	}

	/**
	 * The context in which the section's element is designed (its variables...), or null.
	 */
	public IModelContext getDesignContext()
	{
		return null;
	}

	public boolean isSelected()
	{
		return selected;
	}

	@Override
	public void aboutToBeShown()
	{
		super.aboutToBeShown();
		selected = true;
	}

	@Override
	public void aboutToBeHidden()
	{
		selected = false;
		super.aboutToBeHidden();
	}

	/**
	 * Marks the control as a required field, with the indicator on the given side (SWT.LEFT,
	 * SWT.RIGHT, with SWT.TOP or SWT.BOTTOM).
	 */
	public void configureRequired(Control control, int position)
	{
		ControlDecoration decoration = new ControlDecoration(control, position);
		decoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED).getImage());
		decoration.setDescriptionText(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED).getDescription());
	}

	public void setControlEnabled(Control control, boolean enabled)
	{
		if (control != null && !control.isDisposed())
		{
			control.setEnabled(enabled);
			if (control instanceof Composite)
			{
				for (Control child : ((Composite) control).getChildren())
				{
					setControlEnabled(child, enabled);
				}
			}
		}
	}

	/**
	 * Shows or hides a row of a grid (rows count from 1): the controls of the row are hidden and
	 * take no space.
	 */
	public void setRowVisible(Composite grid, int row, boolean visible)
	{
		int columns = grid.getLayout() instanceof GridLayout ? ((GridLayout) grid.getLayout()).numColumns : 1;
		int cell = 0;
		for (Control child : grid.getChildren())
		{
			GridData data = child.getLayoutData() instanceof GridData ? (GridData) child.getLayoutData() : null;
			int span = data != null ? Math.max(data.horizontalSpan, 1) : 1;
			int childRow = cell / columns + 1;
			if (childRow == row)
			{
				if (data == null)
				{
					data = new GridData();
					child.setLayoutData(data);
				}
				data.exclude = !visible;
				child.setVisible(visible);
			}
			cell += span;
		}
		grid.layout(true, true);
		if (grid.getParent() != null)
		{
			grid.getParent().layout(true, true);
		}
	}
}
