package org.zenlevik.ui.databinding;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.swt.widgets.Text;

/**
 * A control that shows a chosen model element as text: bound by its text where the model holds
 * text, by the chosen element otherwise.
 */
public interface ElementSelectionControl
{
	Text getTextControl();

	IObservableValue<Object> observeSelection();
}
