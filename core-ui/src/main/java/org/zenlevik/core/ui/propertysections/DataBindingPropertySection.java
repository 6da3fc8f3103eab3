/*
 * Base for tabbed property sections whose widgets are bound to element properties. The data
 * binding provider given at construction reports value changes back to the section. A widget
 * factory, built from that provider and the page's widget factory, creates the bound controls.
 * createControls runs the superclass setup, makes the factory once, then calls the subclass's
 * create. The create helpers all delegate to that factory, so they work only once it exists.
 * Disposing the section disposes the provider.
 */
package org.zenlevik.core.ui.propertysections;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.model.context.IModelContext;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.util.DataBindingWidgetFactory;
import org.zenlevik.designer.ui.controls.CoreControl;
import org.zenlevik.designer.ui.controls.CoreObjectLink;
import org.zenlevik.designer.ui.controls.FullyQualifiedVariablePathControl;
import org.zenlevik.designer.ui.controls.StatementBlockControl;
import org.zenlevik.designer.ui.controls.VariablePathControl;
import org.zenlevik.designer.ui.controls.VariableTextControl;
import org.zenlevik.designer.ui.controls.ZenlevikElementChooserButton;
import org.zenlevik.designer.ui.controls.ZenlevikElementSelectionReceiver;
import org.zenlevik.designer.ui.controls.expressioneditor.EditExpressionButton;
import org.zenlevik.designer.ui.controls.expressioneditor.ExpressionEditorContextProvider;
import org.zenlevik.designer.ui.variables.selection.IModelContextProvider;
import org.zenlevik.ui.databinding.DataBindingProvider;
import org.zenlevik.ui.databinding.ValueChangeEvent;
import org.zenlevik.ui.databinding.ValueChangeListener;
import org.zenlevik.ui.databinding.table.BoundTable;
import org.zenlevik.ui.databinding.table.TableDescriptor;

/**
 * A property section whose controls are bound to properties of the selected element through a
 * data binding provider. Subclasses build their controls in {@link #create} and hear of value
 * changes in {@link #valueChange}.
 */
public abstract class DataBindingPropertySection extends ZenlevikPropertySection implements ValueChangeListener
{
	/**
	 * Protected and not final, so subclasses reach and may replace it directly; the registration
	 * done in the constructor applies only to the provider passed there.
	 */
	protected DataBindingProvider dataBindingProvider;
	private DataBindingWidgetFactory simpleWidgetFactory;

	protected DataBindingPropertySection(DataBindingProvider dataBindingProvider)
	{
		this.dataBindingProvider = dataBindingProvider;
		// Registers this section, so provider value changes arrive in valueChange.
		dataBindingProvider.setValueChangeListener(this);
	}

	public abstract void create(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage);

	/**
	 * Ignores changes by default; subclasses override it to react, for example by refreshing
	 * dependent controls.
	 */
	public void valueChange(ValueChangeEvent event)
	{
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		super.createControls(parent, tabbedPropertySheetPage);
		// The factory is made only on the first call, unless one was set earlier through
		// setSimpleWidgetFactory; later calls reuse it.
		if (simpleWidgetFactory == null)
		{
			createDataBindingWidgetFactory(parent, tabbedPropertySheetPage);
		}
		// create runs after the factory exists, so subclass code can use the helper methods.
		create(parent, tabbedPropertySheetPage);
	}

	/**
	 * Overridable hook; its own null check means a factory already set is never replaced.
	 */
	protected void createDataBindingWidgetFactory(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		if (simpleWidgetFactory == null)
		{
			setSimpleWidgetFactory(new DataBindingWidgetFactory(dataBindingProvider, tabbedPropertySheetPage.getWidgetFactory()));
		}
	}

	public DataBindingProvider getDataBindingProvider()
	{
		return dataBindingProvider;
	}

	public DataBindingWidgetFactory getSimpleWidgetFactory()
	{
		return simpleWidgetFactory;
	}

	/**
	 * Helpers called after this use the new factory.
	 */
	public void setSimpleWidgetFactory(DataBindingWidgetFactory factory)
	{
		this.simpleWidgetFactory = factory;
	}

	/**
	 * Returns the same field as getSimpleWidgetFactory. Every helper below goes through it, so
	 * calling one before a factory is set throws NullPointerException.
	 */
	public DataBindingWidgetFactory getDataBindingWidgetFactory()
	{
		return simpleWidgetFactory;
	}

	@Override
	public void dispose()
	{
		// The provider is disposed before the superclass tears down the section.
		dataBindingProvider.dispose();
		super.dispose();
	}

	public Label createLabelControl(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createLabelControl(parent, text);
	}

	public Control createTabDescription(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createTabDescription(parent, text);
	}

	public Text createTextControl(Composite parent)
	{
		return getDataBindingWidgetFactory().createTextControl(parent);
	}

	public Text createTextControl(Composite parent, String propertyName)
	{
		// The overloads with a property name hand it to the factory together with the parent.
		return getDataBindingWidgetFactory().createTextControl(parent, propertyName);
	}

	public Text createMultiLineTextControl(Composite parent)
	{
		return getDataBindingWidgetFactory().createMultiLineTextControl(parent);
	}

	public Text createMultiLineTextControl(Composite parent, String propertyName)
	{
		return getDataBindingWidgetFactory().createMultiLineTextControl(parent, propertyName);
	}

	public Button createCheckboxControl(Composite parent, String text, String propertyName)
	{
		return getDataBindingWidgetFactory().createCheckboxControl(parent, text, propertyName);
	}

	public Button createRadioControl(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createRadioControl(parent, text);
	}

	public Button createRadioControl(Composite parent, String text, String value, String propertyName)
	{
		// value is passed to the factory along with the property name it is tied to.
		return getDataBindingWidgetFactory().createRadioControl(parent, text, value, propertyName);
	}

	public Button createButtonControl(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createButtonControl(parent, text);
	}

	public Composite createCompositeControl(Composite parent)
	{
		return getDataBindingWidgetFactory().createCompositeControl(parent);
	}

	public Hyperlink createHyperlinkControl(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createHyperlinkControl(parent, text);
	}

	public Combo createDropListControl(Composite parent, String propertyName)
	{
		return getDataBindingWidgetFactory().createDropListControl(parent, propertyName);
	}

	public Combo createEditableDropListControl(Composite parent, String propertyName)
	{
		return getDataBindingWidgetFactory().createEditableDropListControl(parent, propertyName);
	}

	public VariablePathControl createVariablePathControl(Composite parent, String propertyName)
	{
		return getDataBindingWidgetFactory().createVariablePathControl(parent, propertyName);
	}

	public FullyQualifiedVariablePathControl createFullyQualifiedVariablePathControl(Composite parent, String propertyName,
			IModelContextProvider contextProvider)
	{
		// The context provider is handed through for the fully qualified path control.
		return getDataBindingWidgetFactory().createFullyQualifiedVariablePathControl(parent, propertyName, contextProvider);
	}

	public VariableTextControl createVariableTextControl(Composite parent, boolean multiLine, boolean allowsMultipleSelections, String propertyName)
	{
		return getDataBindingWidgetFactory().createVariableTextControl(parent, multiLine, allowsMultipleSelections, propertyName);
	}

	public StatementBlockControl createStatementBlockControl(Composite parent, boolean multiLine, boolean allowsMultipleSelections, String propertyName)
	{
		return getDataBindingWidgetFactory().createStatementBlockControl(parent, multiLine, allowsMultipleSelections, propertyName);
	}

	public CoreControl createCoreTextControl(Composite parent, ZenlevikType type, String propertyName)
	{
		return getDataBindingWidgetFactory().createCoreTextControl(parent, type, propertyName);
	}

	public CoreControl createMultiLineCoreTextControl(Composite parent, ZenlevikType type, String propertyName)
	{
		return getDataBindingWidgetFactory().createMultiLineCoreTextControl(parent, type, propertyName);
	}

	public CoreObjectLink createCoreObjectLink(Composite parent, String text)
	{
		return getDataBindingWidgetFactory().createCoreObjectLink(parent, text);
	}

	/**
	 * A chooser of the variables of the section's design context.
	 */
	public ZenlevikElementChooserButton createVariableChooserButton(Composite parent, ZenlevikElementSelectionReceiver receiver)
	{
		// Uses the section's own design context, whereas createZenlevikElementChooserButton takes
		// any context.
		return getDataBindingWidgetFactory().createZenlevikElementChooserButton(parent, receiver, getDesignContext());
	}

	public ZenlevikElementChooserButton createZenlevikElementChooserButton(Composite parent, ZenlevikElementSelectionReceiver receiver,
			IModelContext context)
	{
		return getDataBindingWidgetFactory().createZenlevikElementChooserButton(parent, receiver, context);
	}

	public EditExpressionButton createEditExpressionButton(Composite parent, ZenlevikElementSelectionReceiver receiver,
			ExpressionEditorContextProvider contextProvider)
	{
		// The expression button also receives the section's design context in addition to the
		// caller's context provider.
		return getDataBindingWidgetFactory().createEditExpressionButton(parent, receiver, contextProvider, getDesignContext());
	}

	public BoundTable createBoundTable(Composite parent, TableDescriptor descriptor)
	{
		// The descriptor goes to the factory unchanged; it is the only helper that takes one.
		return getDataBindingWidgetFactory().createBoundTable(parent, descriptor);
	}
}
