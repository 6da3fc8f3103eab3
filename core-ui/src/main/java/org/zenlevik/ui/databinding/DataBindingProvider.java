package org.zenlevik.ui.databinding;

import java.util.List;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Control;

/**
 * Binds controls to named properties of a model object (an EMF object, a DOM element...). Controls
 * are registered once with their property; {@link #bind(Object)} (re)binds all of them to a model.
 * Text, Combo and Button (check box, or radio button whose widget data "mappedValue" holds the
 * value it stands for) controls are supported.
 */
public interface DataBindingProvider
{
	String MAPPED_VALUE = "mappedValue";

	DataBindingContext getDataBindingContext();

	void setValueChangeListener(ValueChangeListener listener);

	void addControl(Control control, String propertyName);

	void addViewer(StructuredViewer viewer, String propertyName);

	void bind(Object model);

	Object getModel();

	Object getValue(Object model, String propertyName);

	void setValue(Object model, String propertyName, Object value);

	List<?> getChildren(Object model, String childName);

	Object addChild(Object model, String childName, Class<?> modelClass);

	void removeChild(Object model, String childName, Object child);

	void dispose();
}
