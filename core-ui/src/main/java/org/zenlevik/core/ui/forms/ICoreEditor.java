package org.zenlevik.core.ui.forms;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

/**
 * An editor of model objects whose property sheet edits through its editing domain.
 */
public interface ICoreEditor extends ITabbedPropertySheetPageContributor
{
	EditingDomain getEditingDomain();
}
