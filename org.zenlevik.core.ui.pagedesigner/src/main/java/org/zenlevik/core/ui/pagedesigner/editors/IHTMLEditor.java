package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.jst.pagedesigner.editors.IDesignViewer;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.w3c.dom.Document;

/**
 * Provides access to an HTML file editor and it's submembers. This editor can be derived
 * from a JSP page as well (attached to a non-HTML page instance).
 * 
 *
 */
public interface IHTMLEditor extends
                               IMultiPageEditorPart {
    /**
     * This method gets the IDesignViewer that used for visual editing.
     * 
     * @return an implementation of IDesignViewer to be used for visual editing or
     *         null if there is no design viewer availble.
     */
	IDesignViewer getDesignViewer();

    /**
     * Retrieves the editor for the HTML source code tab.
     * 
     * @return returns the underlying WTP editor for the HTML source tab.
     */
	StructuredTextEditor getTextEditor();

    /**
     * Returns the XML DOM of the document associated with this editor.
     * 
     * @return returns a reference to the DOM document or null if no DOM document
     *         exists.
     */
	Document getDOMDocument();

    /**
     * Returns the model being used by the editor.
     * 
     * @return returns an interface to the underlying structured text model. Null if no
     *         model is currently in use (closed editor).
     */
	IStructuredModel getModel();

}
