/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.parts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.jst.pagedesigner.converter.ConverterFactoryRegistry;
import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.converter.ITagConverter;
import org.eclipse.jst.pagedesigner.elementedit.ElementEditFactoryRegistry;
import org.eclipse.jst.pagedesigner.elementedit.IElementEdit;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Edit part of an element: a box headed by the start tag, holding the parts of its children.
 * Changes of the element go first to the element edit of its tag library.
 */
public class ElementEditPart extends NodeEditPart {
	private static final int MAX_HEADER = 100;
	private Label header;
	private IFigure content;

	public Element getElement() {
		return (Element) getModel();
	}

	protected IFigure createFigure() {
		Figure figure = new Figure();
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setSpacing(2);
		figure.setLayoutManager(layout);
		figure.setBorder(new CompoundBorder(new LineBorder(ColorConstants.lightGray), new MarginBorder(2)));
		header = new Label();
		header.setLabelAlignment(PositionConstants.LEFT);
		if (getElement().getPrefix() != null) {
			header.setForegroundColor(ColorConstants.darkBlue);
		}
		figure.add(header);
		content = new Figure();
		ToolbarLayout contentLayout = new ToolbarLayout(false);
		contentLayout.setSpacing(2);
		content.setLayoutManager(contentLayout);
		content.setBorder(new MarginBorder(0, 12, 0, 0));
		figure.add(content);
		return figure;
	}

	public IFigure getContentPane() {
		getFigure();
		return content;
	}

	protected void createEditPolicies() {
		NonResizableEditPolicy selection = new NonResizableEditPolicy();
		selection.setDragAllowed(false);
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, selection);
		installEditPolicy(TagCreationEditPolicy.ROLE, new TagCreationEditPolicy());
	}

	/**
	 * The start tag of the element; for a tag its library converts for the design page, the start
	 * tag of the converted element followed by the text the conversion adds (e.g. a label).
	 */
	protected void refreshVisuals() {
		Element shown = getElement();
		ITagConverter converter = ConverterFactoryRegistry.createTagConverter(shown, IConverterFactory.MODE_DESIGNER);
		if (converter != null) {
			converter.convertRefresh(null);
			if (converter.getResultElement() != null) {
				shown = converter.getResultElement();
			}
		}
		StringBuilder text = new StringBuilder("<").append(shown.getNodeName()); //$NON-NLS-1$
		NamedNodeMap attributes = shown.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			text.append(' ').append(attribute.getName()).append("=\"").append(attribute.getValue()).append('"'); //$NON-NLS-1$
		}
		text.append('>');
		if (shown != getElement() && shown.getTextContent().length() > 0) {
			text.append(' ').append(shown.getTextContent());
		}
		header.setText(text.length() > MAX_HEADER ? text.substring(0, MAX_HEADER) + "...>" : text.toString()); //$NON-NLS-1$
	}

	protected void modelChanged() {
		IElementEdit edit = getElement() instanceof IDOMElement
				? ElementEditFactoryRegistry.getElementEdit(TagIdentifierFactory.createDocumentTagWrapper((IDOMElement) getElement()))
				: null;
		if (edit == null || !edit.handleModelChange(getElement(), this, false)) {
			super.modelChanged();
		}
	}
}
