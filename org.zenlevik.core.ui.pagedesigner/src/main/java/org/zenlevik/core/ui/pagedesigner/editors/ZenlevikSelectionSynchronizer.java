package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.jst.pagedesigner.editors.SelectionSynchronizer;
import org.eclipse.wst.sse.ui.StructuredTextEditor;

/**
 * Keeps the design page and the source page of the page editor on the same node; the source page is
 * the page editor's.
 */
public class ZenlevikSelectionSynchronizer extends SelectionSynchronizer
{
	private final IHTMLEditor _delegate;

	public ZenlevikSelectionSynchronizer(ZenlevikSimpleGraphicalEditor designer, IHTMLEditor delegate)
	{
		super(designer);
		_delegate = delegate;
	}

	@Override
	protected StructuredTextEditor getTextEditor()
	{
		return _delegate == null ? super.getTextEditor() : _delegate.getTextEditor();
	}
}
