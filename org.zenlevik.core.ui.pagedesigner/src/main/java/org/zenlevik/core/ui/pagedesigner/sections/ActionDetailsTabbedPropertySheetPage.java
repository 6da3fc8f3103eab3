package org.zenlevik.core.ui.pagedesigner.sections;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;

/**
 * Nested property sheet that shows the details of an element chosen inside a section (a command of
 * an event, the URL of a tag) under a contributor of its own.
 */
public class ActionDetailsTabbedPropertySheetPage extends TabbedPropertySheetPage
{
	private final IHTMLEditor _editor;

	public ActionDetailsTabbedPropertySheetPage(ITabbedPropertySheetPageContributor contributor, IHTMLEditor editor)
	{
		super(contributor);
		_editor = editor;
	}

	public IHTMLEditor getEditor()
	{
		return _editor;
	}
}
