/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.properties.internal;

/**
 * A group of attributes of one tag, edited together in a property section.
 */
public class AttributeGroup {
	private final String uri;
	private final String tagName;
	private final String[] attributeNames;

	public AttributeGroup(String uri, String tagName, String[] attributeNames) {
		this.uri = uri;
		this.tagName = tagName;
		this.attributeNames = attributeNames;
	}

	public String getURI() {
		return uri;
	}

	public String getTagName() {
		return tagName;
	}

	public String[] getAttributeNames() {
		return attributeNames;
	}
}
