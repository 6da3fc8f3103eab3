/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors;

import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;

/**
 * The design page of the page editor.
 */
public interface IDesignViewer {

	IHTMLGraphicalViewer getGraphicViewer();
}
