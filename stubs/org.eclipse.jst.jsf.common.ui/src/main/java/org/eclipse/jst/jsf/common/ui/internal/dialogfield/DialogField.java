/*
 * Stand-in for JSF common UI's DialogField (no registry serves it). The project only names it
 * as the return type of IAttributeCellEditorFactory.createDialogField, which it answers with null.
 */
package org.eclipse.jst.jsf.common.ui.internal.dialogfield;

/**
 * A labelled field of a dialog that edits one attribute value.
 */
public abstract class DialogField {
}
