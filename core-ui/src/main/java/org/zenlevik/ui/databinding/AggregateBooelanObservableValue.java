package org.zenlevik.ui.databinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.zenlevik.core.model.Language;

/**
 * True while all its observables hold: a list selection holds when something is selected, a
 * language value when it is none of its disabled languages, a boolean when it is true.
 */
public class AggregateBooelanObservableValue extends ComputedValue<Boolean>
{
	private final List<IObservableValue<?>> observables = new ArrayList<IObservableValue<?>>();
	private final List<List<Language>> disabledLanguages = new ArrayList<List<Language>>();

	public AggregateBooelanObservableValue()
	{
		super(Boolean.class);
	}

	public void addObservable(IObservableValue<?> observable)
	{
		addObservable(observable, new Language[0]);
	}

	public void addObservable(IObservableValue<?> observable, Language... disabled)
	{
		observables.add(observable);
		disabledLanguages.add(Arrays.asList(disabled));
		getValue();
		makeDirty();
	}

	@Override
	protected Boolean calculate()
	{
		for (int i = 0; i < observables.size(); i++)
		{
			Object value = observables.get(i).getValue();
			if (value instanceof Boolean ? !((Boolean) value) : value == null || disabledLanguages.get(i).contains(value))
			{
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}
}
