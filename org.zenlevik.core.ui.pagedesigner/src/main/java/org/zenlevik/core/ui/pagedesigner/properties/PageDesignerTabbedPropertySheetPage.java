package org.zenlevik.core.ui.pagedesigner.properties;

import org.eclipse.gef.EditPart;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Node;
import org.zenlevik.core.ui.pagedesigner.editors.IHTMLEditor;

/**
 * Property sheet of the page editor: the tabs of the selected tag, with access to the editor.
 */
public class PageDesignerTabbedPropertySheetPage extends TabbedPropertySheetPage
{
	private final IHTMLEditor _editor;

	public PageDesignerTabbedPropertySheetPage(ITabbedPropertySheetPageContributor contributor, IHTMLEditor editor)
	{
		super(contributor);
		_editor = editor;
	}

	public IHTMLEditor getEditor()
	{
		return _editor;
	}

	/**
	 * Selects the nodes from start to end in the editor: on the design page when it shows the start
	 * node, else in the source.
	 */
	public void internalChangeSelection(Node start, Node end)
	{
		IHTMLGraphicalViewer viewer = _editor.getDesignViewer() == null ? null : _editor.getDesignViewer().getGraphicViewer();
		Object part = viewer == null ? null : viewer.getEditPartRegistry().get(start);
		if (part instanceof EditPart)
		{
			viewer.select((EditPart) part);
			viewer.reveal((EditPart) part);
		}
		else if (start instanceof IDOMNode && end instanceof IDOMNode && _editor.getTextEditor() != null)
		{
			int offset = ((IDOMNode) start).getStartOffset();
			_editor.getTextEditor().selectAndReveal(offset, ((IDOMNode) end).getEndOffset() - offset);
		}
	}
}
