package org.zenlevik.core.steps.common.ui;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.edit.EMFEditObservables;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.action.step.StepPackage;
import org.zenlevik.core.ui.tables.EditableTable;
import org.zenlevik.ui.databinding.AggregateBooelanObservableValue;

/**
 * Extension of EditeableTable to implement higher relationships
 */
public abstract class StepEditableTable extends EditableTable {

	/**
	 * @see EditableTable#EditableTable(Composite, int)
	 */
	public StepEditableTable(Composite parent, int columns) {
		super(parent, columns);
	}

	/**
	 * @see EditableTable#EditableTable(Composite, int, int)
	 */
	public StepEditableTable(Composite parent, int columns, int buttons) {
		super(parent, columns, buttons);
	}

	/**
	 * @see EditableTable#EditableTable(Composite, int, int, boolean)
	 */
	public StepEditableTable(Composite parent, int columns, int buttons, boolean autoInit) {
		super(parent, columns, buttons, autoInit);
	}
	
	/**
	 * Bind the given control to the Selected Item in this list as well as the Language of the Step that contains this
	 * table.
	 */
	protected Binding bindEnablementToLanguageAndListSelection(Control widget, Language...disabledLanguages) {
		// The widget's enabled state is the binding target; the aggregate value below is the model
		// that drives it.
		IObservableValue enablement = WidgetProperties.enabled().observe(widget);
		
		// Get an observable value representing this step's Language
		IObservableValue languageValue = EMFEditObservables.observeValue(
				getEditingDomain(), getModel(), StepPackage.eINSTANCE.getStep_Language());
		
		//Add the Language ObservableValue to our binding
		AggregateBooelanObservableValue bindingObservable = new AggregateBooelanObservableValue();
		bindingObservable.addObservable(getListSelectionObservable());
		// The language is observed through the editing domain, so command-driven changes to the
		// step's language also reach this binding.
		bindingObservable.addObservable(languageValue, disabledLanguages);
		 
		// Null strategies select the default update strategies. The returned binding lives in the
		// shared context; callers may dispose it to detach the widget.
		return getDataBindingContext().bindValue(
				enablement, bindingObservable, null, null);	
	}
	
}
