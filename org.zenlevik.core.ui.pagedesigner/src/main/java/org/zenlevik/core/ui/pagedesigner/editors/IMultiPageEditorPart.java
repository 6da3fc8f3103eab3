package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.ui.IEditorPart;

/**
 * Basic interface to represent a mutli-page editor (e.g. the HTML/JSP editor).
 * Multi-page interface analogous to the MultiPageEditorPart.
 * 
 *
 */
public interface IMultiPageEditorPart extends IEditorPart {
    /**
     * Returns the currently active nested editor part (source XML, visual editor, etc.). If
     * the outerpart is the active part then it will return the outer editor part (page indexes 
     * are 0-based, so the 1st page is the 0 index).
     */
	IEditorPart getActiveEditor();
}
