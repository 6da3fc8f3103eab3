/*
 * Binds registered SWT controls and structured viewers, each keyed by a property name, to
 * observable values of one model object that subclasses supply through observeValue. Callers
 * register controls and viewers, then call bind with a model; bind first releases all earlier
 * bindings, then for each property picks a binding style by control kind (plain or radio buttons,
 * element selection controls, text, combo) and reports the property's value to the value change
 * listener at once and after each change. Bindings and model observables are kept so unbind and
 * dispose can release them, and a display filter on menu Show events commits text edits still
 * under way.
 */
package org.zenlevik.ui.databinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.databinding.observable.IObservable;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.SelectObservableValue;
import org.eclipse.jface.databinding.swt.ISWTObservable;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;

/**
 * Common part of the data binding providers: the registered controls, the binding context and the
 * value change notification. Subclasses observe a property of their kind of model.
 */
public abstract class AbstractDataBindingProvider implements DataBindingProvider
{
	/**
	 * Insertion-ordered, so properties bind in registration order; one property may have several
	 * controls, such as a group of radio buttons.
	 */
	private final Map<String, List<Control>> controls = new LinkedHashMap<String, List<Control>>();
	private final DataBindingContext context = new DataBindingContext();
	private final List<Binding> bindings = new ArrayList<Binding>();
	private final List<IObservableValue<?>> modelObservables = new ArrayList<IObservableValue<?>>();
	/**
	 * Viewers bound by their single selection, in registration order.
	 */
	private final Map<StructuredViewer, String> viewers = new LinkedHashMap<StructuredViewer, String>();
	private ValueChangeListener valueChangeListener;
	private Object model;
	/**
	 * The display the menu filter was added to, kept so dispose can remove it; set at most once.
	 */
	private Display menuDisplay;

	/**
	 * Text fields update the model when their edit ends (focus out, Enter), one command per edit;
	 * an edit under way ends before a menu shows, so that Edit > Undo and the like find it.
	 */
	private final Listener endEditOnMenu = new Listener()
	{
		public void handleEvent(Event event)
		{
			Control focus = event.display.getFocusControl();
			if (event.widget instanceof Menu && isBoundText(focus))
			{
				// The text bindings commit on DefaultSelection, so this pushes the typed text into
				// the model before the menu acts.
				focus.notifyListeners(SWT.DefaultSelection, new Event());
			}
		}
	};

	/** The observed property, or null where the model has no such property. */
	protected abstract IObservableValue<?> observeValue(Object model, String propertyName);

	/** Whether the model holds the property as text (else as an element or another value). */
	protected boolean isTextValued(Object model, String propertyName)
	{
		// The default true sends an ElementSelectionControl through the text-binding branch of
		// bind.
		return true;
	}

	/** Converts between the model value and the text of a Text or Combo. */
	protected UpdateValueStrategy createModelToTargetStrategy(Object model, String propertyName)
	{
		// A null strategy makes bindValue use the default update strategy.
		return null;
	}

	protected UpdateValueStrategy createTargetToModelStrategy(Object model, String propertyName)
	{
		return null;
	}

	/**
	 * For a control bound by its chosen element: how text typed into it becomes the element when
	 * the control loses the focus, or null where typed text is not read.
	 */
	protected UpdateValueStrategy createTypedTextStrategy(Object model, String propertyName)
	{
		return null;
	}

	public DataBindingContext getDataBindingContext()
	{
		return context;
	}

	public void setValueChangeListener(ValueChangeListener listener)
	{
		this.valueChangeListener = listener;
	}

	public void addViewer(StructuredViewer viewer, String propertyName)
	{
		viewers.put(viewer, propertyName);
		// Registering while a model is bound rebinds everything so the new viewer takes effect at
		// once.
		if (model != null)
		{
			bind(model);
		}
	}

	public void addControl(Control control, String propertyName)
	{
		List<Control> list = controls.get(propertyName);
		if (list == null)
		{
			list = new ArrayList<Control>();
			controls.put(propertyName, list);
		}
		list.add(control);
		if (model != null)
		{
			bind(model);
		}
	}

	protected List<Control> getControls(String propertyName)
	{
		List<Control> list = controls.get(propertyName);
		// An unknown name gets a fresh empty list that is not stored, so adding to it registers
		// nothing.
		return list == null ? new ArrayList<Control>() : list;
	}

	public Object getModel()
	{
		return model;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void bind(Object newModel)
	{
		// Earlier bindings go first so no control stays tied to the previous model.
		unbind();
		this.model = newModel;
		if (newModel == null)
		{
			return;
		}
		for (Map.Entry<String, List<Control>> entry : controls.entrySet())
		{
			final String propertyName = entry.getKey();
			List<Control> bound = new ArrayList<Control>();
			for (Control control : entry.getValue())
			{
				// Disposed controls are skipped for this bind but stay registered.
				if (!control.isDisposed())
				{
					bound.add(control);
				}
			}
			for (java.util.Iterator<Control> it = bound.iterator(); it.hasNext();)
			{
				Control control = it.next();
				// A ModelBoundControl takes the whole model itself and is left out of the property
				// binding.
				if (control instanceof ModelBoundControl)
				{
					((ModelBoundControl) control).setModel(newModel);
					it.remove();
				}
			}
			// With nothing left to bind, observeValue is not called and no value event fires for
			// this property.
			if (bound.isEmpty())
			{
				continue;
			}
			IObservableValue modelValue = observeValue(newModel, propertyName);
			if (modelValue == null)
			{
				// A model without this property leaves its controls unbound.
				continue;
			}
			modelObservables.add(modelValue);
			List<Button> radios = new ArrayList<Button>();
			for (Control control : bound)
			{
				// Radio buttons are gathered and bound together as one choice after the loop.
				if (control instanceof Button && (control.getStyle() & SWT.RADIO) != 0)
				{
					radios.add((Button) control);
				}
				else if (control instanceof Button)
				{
					// Check and toggle buttons: the model value becomes a Boolean through
					// ModelToBoolean, and the button state goes back through BooleanToModel, as
					// text when the model value type is String.
					track(context.bindValue((IObservableValue) WidgetProperties.buttonSelection().observe((Button) control), modelValue,
							new UpdateValueStrategy().setConverter(new BooleanToModel(modelValue.getValueType())),
							new UpdateValueStrategy().setConverter(new ModelToBoolean())));
				}
				else if (control instanceof ElementSelectionControl && !isTextValued(newModel, propertyName))
				{
					// For an element-valued property the chosen element itself is bound.
					track(context.bindValue((IObservableValue) ((ElementSelectionControl) control).observeSelection(), modelValue));
					UpdateValueStrategy typedText = createTypedTextStrategy(newModel, propertyName);
					if (typedText != null)
					{
						// the model shows as the text the selection gave it, so that the binding holds a picked
						// element's text and a focus-out parses typed text alone
						final Text typed = ((ElementSelectionControl) control).getTextControl();
						track(context.bindValue((IObservableValue) WidgetProperties.text(SWT.FocusOut).observe(typed),
								modelValue, typedText, UpdateValueStrategy.create(IConverter.create(value -> typed.getText()))));
					}
				}
				else if (control instanceof ElementSelectionControl)
				{
					// A text-valued property binds the control's text field, committing on focus
					// out or Enter.
					track(context.bindValue((IObservableValue) WidgetProperties.text(SWT.FocusOut, SWT.DefaultSelection).observe(((ElementSelectionControl) control).getTextControl()), modelValue,
							createTargetToModelStrategy(newModel, propertyName), createModelToTargetStrategy(newModel, propertyName)));
					// Only the first display seen gets the filter.
					endEditsOnMenus(control.getDisplay());
				}
				else if (control instanceof Text)
				{
					track(context.bindValue((IObservableValue) WidgetProperties.text(SWT.FocusOut, SWT.DefaultSelection).observe(control), modelValue,
							createTargetToModelStrategy(newModel, propertyName), createModelToTargetStrategy(newModel, propertyName)));
					endEditsOnMenus(control.getDisplay());
				}
				else if (control instanceof Combo)
				{
					track(context.bindValue((IObservableValue) WidgetProperties.comboSelection().observe((Combo) control), modelValue,
							createTargetToModelStrategy(newModel, propertyName), createModelToTargetStrategy(newModel, propertyName)));
				}
			}
			if (!radios.isEmpty())
			{
				SelectObservableValue select = new SelectObservableValue();
				for (Button radio : radios)
				{
					// Each radio stands for the value in its MAPPED_VALUE data: the selected
					// radio's value goes to the model, and a model value selects the radio mapped
					// to it.
					select.addOption(radio.getData(MAPPED_VALUE), WidgetProperties.buttonSelection().observe(radio));
				}
				track(context.bindValue(select, modelValue, createTargetToModelStrategy(newModel, propertyName), createModelToTargetStrategy(newModel, propertyName)));
			}
			// Value events name the first live control of the property as their source.
			final Control first = bound.get(0);
			modelValue.addValueChangeListener(event -> fireValueChange(propertyName, event.diff.getNewValue(), first));
			// Reports the current value right away so the listener starts in step with the new
			// model.
			fireValueChange(propertyName, modelValue.getValue(), first);
		}
		bindViewers(newModel);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void bindViewers(Object newModel)
	{
		for (Map.Entry<StructuredViewer, String> entry : viewers.entrySet())
		{
			// Disposed viewers stay registered but are skipped.
			if (entry.getKey().getControl().isDisposed())
			{
				continue;
			}
			IObservableValue modelValue = observeValue(newModel, entry.getValue());
			if (modelValue == null)
			{
				continue;
			}
			modelObservables.add(modelValue);
			track(context.bindValue((IObservableValue) ViewerProperties.singleSelection().observe(entry.getKey()), modelValue));
		}
	}

	protected void fireValueChange(String propertyName, Object value, Control control)
	{
		if (valueChangeListener != null)
		{
			valueChangeListener.valueChange(new ValueChangeEvent(propertyName, value, control));
		}
	}

	private void track(Binding binding)
	{
		bindings.add(binding);
	}

	private void endEditsOnMenus(Display display)
	{
		if (menuDisplay == null)
		{
			menuDisplay = display;
			display.addFilter(SWT.Show, endEditOnMenu);
		}
	}

	private boolean isBoundText(Control control)
	{
		for (Binding binding : bindings)
		{
			// True for a Text that is itself the widget of a tracked binding's target.
			if (control instanceof Text && binding.getTarget() instanceof ISWTObservable && ((ISWTObservable) binding.getTarget()).getWidget() == control)
			{
				return true;
			}
		}
		return false;
	}

	protected void unbind()
	{
		for (Binding binding : bindings)
		{
			// a binding whose control was disposed first is disposed with it and has no target any more
			IObservable target = binding.getTarget();
			// Disposing a binding leaves its observables alive, so the target is disposed
			// separately.
			binding.dispose();
			if (target != null)
			{
				target.dispose();
			}
		}
		bindings.clear();
		for (IObservableValue<?> observable : modelObservables)
		{
			// These come from observeValue on each bind; disposing them also drops the value
			// change listeners added in bind.
			observable.dispose();
		}
		modelObservables.clear();
	}

	public void dispose()
	{
		unbind();
		// The binding context cannot be used again after this.
		context.dispose();
		if (menuDisplay != null && !menuDisplay.isDisposed())
		{
			menuDisplay.removeFilter(SWT.Show, endEditOnMenu);
		}
		controls.clear();
		viewers.clear();
		// With registrations cleared, a later bind finds nothing to bind.
		model = null;
	}

	private static class ModelToBoolean extends org.eclipse.core.databinding.conversion.Converter<Object, Object>
	{
		ModelToBoolean()
		{
			super(Object.class, Boolean.class);
		}

		public Object convert(Object fromObject)
		{
			// A non-Boolean value is parsed from its string form: "true" in any case gives TRUE,
			// while null or "yes" gives FALSE.
			return fromObject instanceof Boolean ? fromObject : Boolean.valueOf(String.valueOf(fromObject));
		}
	}

	private static class BooleanToModel extends org.eclipse.core.databinding.conversion.Converter<Object, Object>
	{
		BooleanToModel(Object toType)
		{
			super(Boolean.class, toType);
		}

		public Object convert(Object fromObject)
		{
			// A String-typed model gets "true" or "false"; any other type gets the Boolean
			// unchanged.
			return String.class.equals(getToType()) ? String.valueOf(fromObject) : fromObject;
		}
	}
}
