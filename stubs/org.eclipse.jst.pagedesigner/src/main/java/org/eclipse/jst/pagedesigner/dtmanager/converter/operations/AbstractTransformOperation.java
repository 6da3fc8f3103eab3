/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter.operations;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jst.pagedesigner.dtmanager.converter.ITagConverterContext;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.w3c.dom.Element;

/**
 * Base of transform operations: keeps the converter context and the child operations.
 */
public abstract class AbstractTransformOperation implements ITransformOperation {
	protected ITagConverterContext tagConverterContext;
	private final List<ITransformOperation> childOperations = new ArrayList<ITransformOperation>();

	public abstract Element transform(Element srcElement, Element curElement);

	public void setTagConverterContext(ITagConverterContext tagConverterContext) {
		this.tagConverterContext = tagConverterContext;
	}

	public void appendChildOperation(ITransformOperation operation) {
		if (operation != null) {
			childOperations.add(operation);
		}
	}

	public List getChildOperations() {
		return childOperations;
	}

	/**
	 * Creates an element of the converted HTML; null without a converter context.
	 */
	protected Element createElement(String tagName) {
		return tagConverterContext == null ? null : tagConverterContext.createElement(tagName);
	}
}
