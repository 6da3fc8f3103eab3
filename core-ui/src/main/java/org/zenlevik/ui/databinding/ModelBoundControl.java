package org.zenlevik.ui.databinding;

/**
 * A control that shows a part of the model by itself (a list of children...): the provider only
 * hands it the model it binds to.
 */
public interface ModelBoundControl
{
	void setModel(Object model);
}
