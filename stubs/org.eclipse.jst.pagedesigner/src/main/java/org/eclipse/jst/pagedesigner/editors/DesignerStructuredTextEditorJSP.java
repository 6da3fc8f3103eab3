/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors;

import org.eclipse.wst.sse.ui.StructuredTextEditor;

/**
 * Source page of the page editor: WST's structured text editor on the page's model.
 */
public class DesignerStructuredTextEditorJSP extends StructuredTextEditor {
}
