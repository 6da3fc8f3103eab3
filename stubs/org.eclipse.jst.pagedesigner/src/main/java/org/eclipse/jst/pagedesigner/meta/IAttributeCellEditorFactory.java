/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.meta;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jst.jsf.common.ui.internal.dialogfield.DialogField;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Element;

/**
 * Creates editors for attribute values of the value types it supports; registered through the
 * extension point org.eclipse.jst.pagedesigner.pageDesignerExtension (attributeCellEditorFactory).
 */
public interface IAttributeCellEditorFactory {

	String[] getSupportedValueTypes();

	CellEditor createCellEditor(Composite parent, IAttributeDescriptor attr, Element element);

	DialogField createDialogField(IAttributeDescriptor attr);
}
