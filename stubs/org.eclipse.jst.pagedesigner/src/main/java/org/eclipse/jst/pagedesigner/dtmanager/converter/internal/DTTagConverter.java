/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.converter.ITagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.w3c.dom.Element;

/**
 * Converter that runs a list of transform operations on its host element. The result starts as
 * null and is passed from operation to operation; each operation gets a DTTagConverterContext of
 * this converter.
 */
public class DTTagConverter implements ITagConverter {
	private final Element hostElement;
	private final List<ITransformOperation> operations = new ArrayList<ITransformOperation>();
	private int mode = IConverterFactory.MODE_DESIGNER;
	private Element resultElement;
	private final List<DTTagConverterContext.ChildToConvert> childNodes = new ArrayList<DTTagConverterContext.ChildToConvert>();

	public DTTagConverter(Element hostElement) {
		this.hostElement = hostElement;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public Element getHostElement() {
		return hostElement;
	}

	public void addTransformOperation(ITransformOperation operation) {
		operations.add(operation);
	}

	public void convertRefresh(Object context) {
		childNodes.clear();
		DTTagConverterContext converterContext = new DTTagConverterContext(this);
		Element result = null;
		for (ITransformOperation operation : operations) {
			operation.setTagConverterContext(converterContext);
			result = operation.transform(hostElement, result);
		}
		resultElement = result;
	}

	public Element getResultElement() {
		return resultElement;
	}

	/**
	 * The source children that the operations placed into the result, in the order placed.
	 */
	public List<DTTagConverterContext.ChildToConvert> getChildNodes() {
		return childNodes;
	}
}
