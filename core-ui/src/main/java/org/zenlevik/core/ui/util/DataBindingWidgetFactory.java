/*
 * Extends the plain widget factory so that the controls it makes are also registered with a data
 * binding provider under a property name. bind then hands the provider the element whose
 * properties those controls edit. Most create methods make the control, adapt it to the form look
 * and pass it through bound, which registers it only when a property name is given. The element
 * text controls go through adapted, which styles the composite and its inner text before
 * registering. Combo viewers are registered as viewers, and bound tables receive the provider
 * itself.
 */
package org.zenlevik.core.ui.util;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.FullyQualifiedVariablePathControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.ZenlevikElementTextControl;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.ui.databinding.DataBindingProvider;
import org.zenlevik.ui.databinding.table.BoundTable;
import org.zenlevik.ui.databinding.table.TableDescriptor;

/**
 * Creates the controls of property sections and binds each to the property it names, through a
 * data binding provider.
 */
public class DataBindingWidgetFactory extends SimpleWidgetFactory
{
	/**
	 * Shared by every control this factory registers and handed to each bound table it creates.
	 */
	private final DataBindingProvider dataBindingProvider;

	public DataBindingWidgetFactory(DataBindingProvider dataBindingProvider, FormToolkit toolkit)
	{
		super(toolkit);
		this.dataBindingProvider = dataBindingProvider;
	}

	public DataBindingProvider getDataBindingProvider()
	{
		return dataBindingProvider;
	}

	/**
	 * Binds all controls made so far to the element.
	 */
	public void bind(Object element)
	{
		dataBindingProvider.bind(element);
	}

	private <T extends org.eclipse.swt.widgets.Control> T bound(T control, String propertyName)
	{
		// A null property name returns the control styled but not registered, so it is left out of
		// binding.
		if (propertyName != null)
		{
			dataBindingProvider.addControl(control, propertyName);
		}
		return control;
	}

	private <T extends ZenlevikElementTextControl> T adapted(T control, String propertyName)
	{
		// The composite and its inner text are adapted separately because the toolkit styles only
		// the widget it is given; the text also gets focus and keyboard tracking, and
		// paintBordersFor draws the form border around the composite's children.
		getRequiredToolkit().adapt(control);
		getRequiredToolkit().adapt(control.getTextControl(), true, true);
		getRequiredToolkit().paintBordersFor(control);
		return bound(control, propertyName);
	}

	public Text createTextControl(Composite parent, String propertyName)
	{
		// Reuses the inherited unbound text control, so bound and unbound text fields look the
		// same.
		return bound(createTextControl(parent), propertyName);
	}

	public Text createMultiLineTextControl(Composite parent, String propertyName)
	{
		return bound(createMultiLineTextControl(parent), propertyName);
	}

	public Button createCheckboxControl(Composite parent, String text, String propertyName)
	{
		return bound(getRequiredToolkit().createButton(parent, text, SWT.CHECK), propertyName);
	}

	/**
	 * A radio button standing for one value of the property.
	 */
	public Button createRadioControl(Composite parent, String text, String value, String propertyName)
	{
		Button radio = createRadioControl(parent, text);
		// Stores the value this radio stands for under the provider's MAPPED_VALUE key, so several
		// radios can share one property name, each carrying its own value.
		radio.setData(DataBindingProvider.MAPPED_VALUE, value);
		return bound(radio, propertyName);
	}

	public Combo createDropListControl(Composite parent, String propertyName)
	{
		// READ_ONLY restricts the combo to its items; the editable variant below differs only by
		// leaving it out.
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		getRequiredToolkit().adapt(combo, true, true);
		return bound(combo, propertyName);
	}

	public Combo createEditableDropListControl(Composite parent, String propertyName)
	{
		Combo combo = new Combo(parent, SWT.DROP_DOWN);
		getRequiredToolkit().adapt(combo, true, true);
		return bound(combo, propertyName);
	}

	public ComboViewer createComboViewer(Composite parent, String propertyName)
	{
		ComboViewer viewer = new ComboViewer(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		getRequiredToolkit().adapt(viewer.getCombo(), true, true);
		// Registered through addViewer rather than bound, and registered even when the property
		// name is null.
		dataBindingProvider.addViewer(viewer, propertyName);
		return viewer;
	}

	public VariablePathControl createVariablePathControl(Composite parent, String propertyName)
	{
		// Each element text control is built with SWT.NONE and goes through adapted.
		return adapted(new VariablePathControl(parent, SWT.NONE), propertyName);
	}

	public FullyQualifiedVariablePathControl createFullyQualifiedVariablePathControl(Composite parent, String propertyName,
			IModelContextProvider contextProvider)
	{
		return adapted(new FullyQualifiedVariablePathControl(parent, SWT.NONE, contextProvider), propertyName);
	}

	public VariableTextControl createVariableTextControl(Composite parent, boolean multiLine, boolean allowsMultipleSelections, String propertyName)
	{
		return adapted(new VariableTextControl(parent, SWT.NONE, multiLine, allowsMultipleSelections), propertyName);
	}

	public StatementBlockControl createStatementBlockControl(Composite parent, boolean multiLine, boolean allowsMultipleSelections, String propertyName)
	{
		return adapted(new StatementBlockControl(parent, SWT.NONE, multiLine, allowsMultipleSelections), propertyName);
	}

	public CoreControl createCoreTextControl(Composite parent, ZenlevikType type, String propertyName)
	{
		// The last constructor argument chooses single line here and multi-line in the method
		// below.
		return adapted(new CoreControl(parent, SWT.NONE, type, false), propertyName);
	}

	public CoreControl createMultiLineCoreTextControl(Composite parent, ZenlevikType type, String propertyName)
	{
		return adapted(new CoreControl(parent, SWT.NONE, type, true), propertyName);
	}

	public CoreObjectLink createCoreObjectLink(Composite parent, String text)
	{
		// The link is styled but never registered with the provider.
		CoreObjectLink link = new CoreObjectLink(parent, SWT.NONE, text);
		getRequiredToolkit().adapt(link);
		getRequiredToolkit().adapt(link.getLink(), true, true);
		return link;
	}

	public ZenlevikElementChooserButton createZenlevikElementChooserButton(Composite parent, ZenlevikElementSelectionReceiver receiver)
	{
		// Delegates with a null context.
		return createZenlevikElementChooserButton(parent, receiver, null);
	}

	public ZenlevikElementChooserButton createZenlevikElementChooserButton(Composite parent, ZenlevikElementSelectionReceiver receiver,
			IModelContext context)
	{
		ZenlevikElementChooserButton button = new ZenlevikElementChooserButton(parent, SWT.NONE, receiver, context);
		getRequiredToolkit().adapt(button);
		getRequiredToolkit().adapt(button.getButton(), true, true);
		return button;
	}

	public EditExpressionButton createEditExpressionButton(Composite parent, ZenlevikElementSelectionReceiver receiver,
			ExpressionEditorContextProvider contextProvider, IModelContext context)
	{
		// The expression button takes its receiver, context provider and context through setters,
		// unlike the chooser button above, which takes them in its constructor; both are styled
		// but not bound.
		EditExpressionButton button = new EditExpressionButton(parent, SWT.NONE);
		button.setSelectionReceiver(receiver);
		button.setExpressionContextProvider(contextProvider);
		button.setContext(context);
		getRequiredToolkit().adapt(button);
		getRequiredToolkit().adapt(button.getButton(), true, true);
		return button;
	}

	public BoundTable createBoundTable(Composite parent, TableDescriptor descriptor)
	{
		// The table receives the same provider as the controls made by this factory.
		BoundTable table = new BoundTable(parent, SWT.NONE, descriptor, dataBindingProvider);
		getRequiredToolkit().adapt(table);
		getRequiredToolkit().paintBordersFor(table);
		return table;
	}
}
