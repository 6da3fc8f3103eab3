/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.dtmanager.converter;

import java.util.List;

import org.w3c.dom.Element;

/**
 * One step of a design-time conversion: transforms the source element, or the result so far,
 * into a new result element.
 */
public interface ITransformOperation {

	/**
	 * @param srcElement the element of the page
	 * @param curElement the result of the operations before, or null
	 * @return the new result
	 */
	Element transform(Element srcElement, Element curElement);

	void setTagConverterContext(ITagConverterContext tagConverterContext);

	void appendChildOperation(ITransformOperation operation);

	List getChildOperations();
}
