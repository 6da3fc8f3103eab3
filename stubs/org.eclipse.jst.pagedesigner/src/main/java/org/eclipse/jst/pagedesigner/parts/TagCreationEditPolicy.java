/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): drops of palette tags.
 */
package org.eclipse.jst.pagedesigner.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jst.pagedesigner.commands.CreateItemCommand;
import org.eclipse.jst.pagedesigner.dom.DOMPosition;
import org.eclipse.jst.pagedesigner.editors.palette.TagCreationFactory;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A tag dropped on an element is created at the end of it; one dropped on the page goes to the end
 * of its body (else of the page).
 */
public class TagCreationEditPolicy extends GraphicalEditPolicy {
	public static final String ROLE = "TagCreation"; //$NON-NLS-1$

	public EditPart getTargetEditPart(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType()) ? getHost() : null;
	}

	public Command getCommand(Request request) {
		if (!RequestConstants.REQ_CREATE.equals(request.getType())
				|| !(((CreateRequest) request).getNewObject() instanceof TagCreationFactory)) {
			return null;
		}
		TagCreationFactory factory = (TagCreationFactory) ((CreateRequest) request).getNewObject();
		Node container = (Node) getHost().getModel();
		if (container instanceof Document) {
			NodeList bodies = ((Document) container).getElementsByTagName("body"); //$NON-NLS-1$
			if (bodies.getLength() > 0) {
				container = bodies.item(0);
			}
		}
		return new CreateItemCommand((IHTMLGraphicalViewer) getHost().getViewer(), factory.getTagId(),
				factory.getDefaultPrefix(), new DOMPosition(container, container.getChildNodes().getLength()),
				factory.getDefaultAttributes());
	}
}
