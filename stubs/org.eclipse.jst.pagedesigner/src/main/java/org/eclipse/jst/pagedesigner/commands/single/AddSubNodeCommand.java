/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.commands.single;

import java.util.Map;

import org.eclipse.jst.jsf.core.internal.tld.Taglibs;
import org.eclipse.jst.pagedesigner.commands.DesignerCommand;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.w3c.dom.Element;

/**
 * Appends a new child element to an element. A tag of a tag library gets the prefix the page
 * binds its URI to.
 */
public class AddSubNodeCommand extends DesignerCommand {
	private final IDOMElement parent;
	private final String tagName;
	private final String uri;
	private final Map<String, String> attributes;
	private IDOMElement childNode;

	public AddSubNodeCommand(String label, IDOMElement parent, String tagName, String uri, Map<String, String> attributes) {
		super(label, parent);
		this.parent = parent;
		this.tagName = tagName;
		this.uri = uri;
		this.attributes = attributes;
	}

	protected void doExecute() {
		String prefix = uri == null ? null : Taglibs.getPrefix(parent.getOwnerDocument(), uri);
		Element child = parent.getOwnerDocument().createElement(prefix == null ? tagName : prefix + ':' + tagName);
		if (attributes != null) {
			for (Map.Entry<String, String> attribute : attributes.entrySet()) {
				child.setAttribute(attribute.getKey(), attribute.getValue());
			}
		}
		parent.appendChild(child);
		childNode = (IDOMElement) child;
	}

	/**
	 * The element added by execute(), or null before.
	 */
	public IDOMElement getChildNode() {
		return childNode;
	}
}
