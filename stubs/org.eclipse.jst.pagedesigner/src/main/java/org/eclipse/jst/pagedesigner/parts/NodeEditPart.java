/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): base of the design page's
 * edit parts.
 */
package org.eclipse.jst.pagedesigner.parts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wst.sse.core.internal.provisional.INodeAdapter;
import org.eclipse.wst.sse.core.internal.provisional.INodeNotifier;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Edit part of a DOM node of the page. It listens to its node as a WST node adapter and
 * refreshes when the node changes; its children are the child elements and the text that is not
 * blank or JSP markup.
 */
public abstract class NodeEditPart extends AbstractGraphicalEditPart implements INodeAdapter {

	public Node getNode() {
		return (Node) getModel();
	}

	protected List<Node> getModelChildren() {
		List<Node> children = new ArrayList<Node>();
		for (Node child = getNode().getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				children.add(child);
			} else if (child instanceof Text) {
				String text = child.getNodeValue().trim();
				if (text.length() > 0 && !text.startsWith("<%")) { //$NON-NLS-1$
					children.add(child);
				}
			}
		}
		return children;
	}

	public void activate() {
		super.activate();
		if (getModel() instanceof INodeNotifier) {
			((INodeNotifier) getModel()).addAdapter(this);
		}
	}

	public void deactivate() {
		if (getModel() instanceof INodeNotifier) {
			((INodeNotifier) getModel()).removeAdapter(this);
		}
		super.deactivate();
	}

	public boolean isAdapterForType(Object type) {
		return type == NodeEditPart.class;
	}

	public void notifyChanged(INodeNotifier notifier, int eventType, Object changedFeature, Object oldValue,
			Object newValue, int pos) {
		if (Display.getCurrent() != null) {
			modelChanged();
		} else if (getViewer() != null && getViewer().getControl() != null) {
			getViewer().getControl().getDisplay().asyncExec(new Runnable() {
				public void run() {
					modelChanged();
				}
			});
		}
	}

	/**
	 * Refreshes the part for a change of its node.
	 */
	protected void modelChanged() {
		if (isActive()) {
			refreshChildren();
			refreshVisuals();
		}
	}
}
