/*
 * Handles palette drags onto the source page. It accepts only GEF's template transfer and marks
 * entering drags as copies. On drop, a tag creation factory template becomes a CreateItemCommand
 * run against the design viewer of the enclosing page editor. The insertion point is the DOM node
 * under the pointer, expressed as that node's parent and child index.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.jst.pagedesigner.commands.CreateItemCommand;
import org.eclipse.jst.pagedesigner.dom.DOMPosition;
import org.eclipse.jst.pagedesigner.editors.palette.TagCreationFactory;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.eclipse.ui.texteditor.ITextEditorDropTargetListener;
import org.eclipse.wst.sse.core.internal.provisional.IndexedRegion;
import org.w3c.dom.Node;

/**
 * Drop of a palette tag on the source page: the tag is created by its tag creator (as on the design
 * page) in front of the node at the drop offset.
 */
public class ZenlevikDesignerSourceDropTargetListener extends DropTargetAdapter implements ITextEditorDropTargetListener
{
	/**
	 * The source page served here: its site leads to the multi-page editor, and its model maps
	 * text offsets to DOM nodes.
	 */
	private final ZenlevikDesignerStructuredTextEditorJSP _textEditor;

	public ZenlevikDesignerSourceDropTargetListener(ZenlevikDesignerStructuredTextEditorJSP textEditor)
	{
		_textEditor = textEditor;
	}

	public Transfer[] getTransfers()
	{
		return new Transfer[] { TemplateTransfer.getInstance() };
	}

	@Override
	public void dragEnter(DropTargetEvent event)
	{
		event.detail = DND.DROP_COPY;
	}

	@Override
	public void drop(DropTargetEvent event)
	{
		Object template = TemplateTransfer.getInstance().getTemplate();
		IEditorPart editor = _textEditor.getEditorSite() instanceof MultiPageEditorSite
				? ((MultiPageEditorSite) _textEditor.getEditorSite()).getMultiPageEditor() : null;
		// The drop is refused unless the template is a tag creation factory and the text editor
		// sits in an IHTMLEditor, whose design viewer the command needs.
		if (!(template instanceof TagCreationFactory) || !(editor instanceof IHTMLEditor))
		{
			event.detail = DND.DROP_NONE;
			return;
		}
		StyledText text = _textEditor.getTextViewer().getTextWidget();
		Point point = text.toControl(event.x, event.y);
		int offset = text.getOffsetAtPoint(point);
		// getOffsetAtPoint gives -1 where no character lies under the point, so such drops go to
		// the end of the text, e.g. -1 in 200 characters becomes 200.
		IndexedRegion region = _textEditor.getModel().getIndexedRegion(offset < 0 ? text.getCharCount() : offset);
		// The node found must have a parent to insert into; otherwise the status line shows an
		// error and the drop is cancelled.
		if (!(region instanceof Node) || ((Node) region).getParentNode() == null)
		{
			_textEditor.getEditorSite().getActionBars().getStatusLineManager()
					.setErrorMessage(Messages.ZenlevikPaletteDropInsertCommand_badTextInsertionLocationError);
			event.detail = DND.DROP_NONE;
			return;
		}
		Node node = (Node) region;
		Node container = node.getParentNode();
		int index = 0;
		// Counts the siblings ahead of the node to get its index, e.g. the third child gives 2, so
		// the new tag lands just in front of it.
		for (Node sibling = container.getFirstChild(); sibling != node; sibling = sibling.getNextSibling())
		{
			index++;
		}
		TagCreationFactory factory = (TagCreationFactory) template;
		new CreateItemCommand(((IHTMLEditor) editor).getDesignViewer().getGraphicViewer(), factory.getTagId(),
				factory.getDefaultPrefix(), new DOMPosition(container, index), factory.getDefaultAttributes()).execute();
	}
}
