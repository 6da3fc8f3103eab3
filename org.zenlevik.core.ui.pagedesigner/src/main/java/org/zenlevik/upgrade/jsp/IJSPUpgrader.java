/*
 * Hooks a JSP upgrade calls while walking a file: whether to process a resource, document, element
 * or node, and what to do with each attribute and text node.
 */
package org.zenlevik.upgrade.jsp;

import org.eclipse.core.resources.IResourceProxy;
import org.zenlevik.core.upgrade.IFacetVersionUpgrader;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public interface IJSPUpgrader extends IFacetVersionUpgrader
    {
	public abstract boolean upgradeResource(IResourceProxy jsp);
	
	public abstract boolean upgradeDocument(Document document);

	public abstract boolean upgradeElement(Element element);

	public abstract void upgradeAttribute(Attr attribute);

	public abstract void upgradeText(Text text);

	public abstract boolean upgradeNode(Node node);

    }
