/*
 * Replaces a radio button group tag with a span holding three unchecked radio inputs. It ignores
 * the source element and its attributes entirely. It keeps its own context field, set through
 * setTagConverterContext, which must be called before transform. It reports no child operations
 * and drops any that are appended.
 */
package org.zenlevik.core.ui.pagedesigner.operations;

import java.util.List;

import org.eclipse.jst.pagedesigner.dtmanager.converter.ITagConverterContext;
import org.eclipse.jst.pagedesigner.dtmanager.converter.ITransformOperation;
import org.eclipse.jst.pagedesigner.dtmanager.converter.operations.AbstractTransformOperation;
import org.w3c.dom.Element;

public class TransformRadioButtonGroupOperation extends AbstractTransformOperation implements ITransformOperation {

	private ITagConverterContext tagConverterContext;

	@Override
	public void appendChildOperation(ITransformOperation operation) {
	}

	@Override
	public List getChildOperations() {
		return null;	
	}

	@Override
	public void setTagConverterContext(ITagConverterContext tagConverterContext) {
		this.tagConverterContext = tagConverterContext;
	}

	@Override
	public Element transform(Element sourceElement, Element displayElement) {
		// The count of three is fixed, and nothing in sourceElement or displayElement affects the
		// output.
		Element span = tagConverterContext.createElement("span");
		Element radio = tagConverterContext.createElement("input");
		radio.setAttribute("type", "radio");
		span.appendChild(radio);
	
		radio = tagConverterContext.createElement("input");
		radio.setAttribute("type", "radio");
		span.appendChild(radio);
	
		radio = tagConverterContext.createElement("input");
		radio.setAttribute("type", "radio");
		span.appendChild(radio);
	
		return span;
	}

}
