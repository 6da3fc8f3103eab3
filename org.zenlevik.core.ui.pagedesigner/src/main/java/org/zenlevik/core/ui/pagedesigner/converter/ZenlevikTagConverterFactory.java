/*
 * Builds design-time converters for the tags of one tag library so the page designer can render
 * them as HTML. Two static tables are filled once at class load. One maps a tag name to a supplier
 * of a custom transform operation, and the other maps a tag name to a display pair. A set built
 * from the keys of both decides which tags are handled. createConverter checks that set by the
 * element's local name, then createDTTagConverter builds the converter's operation chain from
 * whichever table holds the tag; tags outside the set get null.
 */
package org.zenlevik.core.ui.pagedesigner.converter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.converter.ITagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.TransformOperationFactory;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.pagedesigner.operations.FormatDisplayElementOperation;
import org.zenlevik.core.ui.pagedesigner.operations.TransformConditionalOperation;
import org.zenlevik.core.ui.pagedesigner.operations.TransformFormOperation;
import org.zenlevik.core.ui.pagedesigner.operations.TransformIteratorOperation;
import org.zenlevik.core.ui.pagedesigner.operations.TransformLayerOperation;
import org.zenlevik.core.ui.pagedesigner.operations.TransformRadioButtonGroupOperation;

public class ZenlevikTagConverterFactory implements IConverterFactory {
	/**
	 * Union of the keys of _operations and _displayElements, filled in the static block; a tag
	 * absent from it gets no converter.
	 */
	private static final Set<String> _dtConversionSupported = new HashSet<String>();

	/**
	 * The transform operation that renders each supported tag on the design page.
	 */
	private static final Map<String, Supplier<ITransformOperation>> _operations = new HashMap<String, Supplier<ITransformOperation>>();

	/**
	 * The tags shown as an HTML element whose value FormatDisplayElementOperation formats: the
	 * element's name and the tag's attribute that holds the value.
	 */
	private static final Map<String, String[]> _displayElements = new HashMap<String, String[]>();

	static {
		_operations.put("form", TransformFormOperation::new);
		_operations.put("iterator", TransformIteratorOperation::new);
		_operations.put("layer", TransformLayerOperation::new);
		_operations.put("conditional", TransformConditionalOperation::new);
		_operations.put("radiobuttons", TransformRadioButtonGroupOperation::new);
		// Runs after the five puts so all of their keys are included; the display keys below are
		// added the same way, after their puts.
		_dtConversionSupported.addAll(_operations.keySet());
		_displayElements.put("button", new String[] { "input", "label" });
		_displayElements.put("input", new String[] { "input", "path" });
		_displayElements.put("hyperlink", new String[] { "a", null });
		_dtConversionSupported.addAll(_displayElements.keySet());
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.jst.pagedesigner.converter.IConverterFactory#createConverter(org.w3c.dom.Element, int)
     */
    public ITagConverter createConverter(Element element, int mode) {
    	// getLocalName returns null for elements created without namespace support, the set then
    	// reports no match, and such elements get null.
    	String tagName = element.getLocalName();
    	
    	// Try to create a DTTagConverter first
    	if (_dtConversionSupported.contains(tagName)) {
    		ITagConverter converter = createDTTagConverter(element);
    		// The mode from the caller is applied to every converter built here.
    		converter.setMode(mode);
    		return converter;
    	}
    	
		return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jst.pagedesigner.converter.IConverterFactory#getSupportedURI()
     */
    public String getSupportedURI() {
        return "http://www.skywaysoftware.com/taglibs/core";
    }
    
    private ITagConverter createDTTagConverter(Element element) {
    	DTTagConverter converter = new DTTagConverter(element);
    	String[] display = _displayElements.get(element.getLocalName());
    	if (display == null) {
    		// A tag without a display pair is one of the _operations keys, and its supplier
    		// creates a fresh operation for each converter.
    		converter.addTransformOperation(_operations.get(element.getLocalName()).get());
    	} else {
    		TransformOperationFactory operations = TransformOperationFactory.getInstance();
    		// Operations run in the order added: create the element, copy every attribute, copy
    		// the value attribute as "value", format it, then copy the children. For "input" this
    		// yields an input element whose value attribute holds the tag's path.
    		converter.addTransformOperation(operations.getTransformOperation(TransformOperationFactory.OP_CreateElementOperation, new String[] { display[0] }));
    		converter.addTransformOperation(operations.getTransformOperation(TransformOperationFactory.OP_CopyAllAttributesOperation, null));
    		converter.addTransformOperation(operations.getTransformOperation(TransformOperationFactory.OP_CopyAttributeWithRenameOperation, new String[] { display[1], "value" }));
    		converter.addTransformOperation(new FormatDisplayElementOperation());
    		converter.addTransformOperation(operations.getTransformOperation(TransformOperationFactory.OP_CopyChildrenOperation, null));
    	}
    	return converter;
    }
}
