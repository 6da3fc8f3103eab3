package org.zenlevik.core.step.descriptor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * A label the user can edit in place: the template of the text being edited and of what the
 * editor shows.
 */
public class EditableLabelDescriptor extends LabelDescriptor
{
	public EditableLabelDescriptor(IConfigurationElement element, String contributorId)
	{
		super(element, contributorId);
	}

	public String getEditText()
	{
		return attribute("editText"); //$NON-NLS-1$
	}

	public String getEditorText()
	{
		return attribute("editorText"); //$NON-NLS-1$
	}
}
