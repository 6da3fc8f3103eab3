/*
 * Implements the page designer's attribute cell editor factory interface without supplying
 * anything: every method returns null, so it offers no value types, cell editors or dialog fields.
 */
package org.zenlevik.core.ui.pagedesigner.celleditors;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jst.jsf.common.ui.internal.dialogfield.DialogField;
import org.eclipse.jst.pagedesigner.meta.IAttributeCellEditorFactory;
import org.eclipse.jst.pagedesigner.meta.IAttributeDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Element;

public class ZenlevikAttributeCellEditorFactory implements IAttributeCellEditorFactory {
	
    /**
     * Constructor
     */
    public ZenlevikAttributeCellEditorFactory() {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jst.pagedesigner.meta.IAttributeCellEditorFactory#getSupportedValueTypes()
     */
    public String[] getSupportedValueTypes() {
    	// Null rather than an empty array is handed back as the list of supported value types.
    	return null;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jst.pagedesigner.meta.IAttributeCellEditorFactory#createCellEditor(org.eclipse.swt.widgets.Composite,
	 *      org.eclipse.jst.pagedesigner.meta.IAttributeDescriptor,
	 *      org.w3c.dom.Element)
	 */
    public CellEditor createCellEditor(Composite parent, IAttributeDescriptor attr, Element element) {
    	// No cell editor is built for any parent, descriptor or element, and the arguments are not
    	// read.
    	return null;
    }

	/*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jst.pagedesigner.meta.IAttributeCellEditorFactory#createDialogField(org.eclipse.jst.pagedesigner.meta.IAttributeDescriptor)
     */
    public DialogField createDialogField(IAttributeDescriptor attr) {
    	// The descriptor is ignored and no dialog field is created.
    	return null;
    }
}
