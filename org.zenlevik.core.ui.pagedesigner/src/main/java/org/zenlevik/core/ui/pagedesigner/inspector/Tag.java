/*
 * Holds a tag name and a mutable map of its attributes. It is built from a DOM node, from a name
 * alone, or by parsing a space-separated attribute string. The matches method applies AttrCriteria
 * to that map.
 */
package org.zenlevik.core.ui.pagedesigner.inspector;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Tag {
	
	private final String tagName;
	private final Map<String, String> attributes = new HashMap<String, String>();
	
	public Tag(final Node n) {
		this(n.getNodeName());
		final NamedNodeMap nm = n.getAttributes();
		for (int x = 0; x < nm.getLength(); x++) {
			final Node attr = nm.item(x);
			this.attributes.put(attr.getNodeName(), attr.getNodeValue());
		}
	}
	
	public Tag(final String tagName) {
		this.tagName = tagName;
	}
	
	public Tag(final String tagName, final String attributeString) {
		this.tagName = tagName;
		// "id=a disabled" splits into "id=a" and "disabled", giving id "a" and disabled "". A
		// leading space yields an empty first piece, which StringUtils.split turns into an empty
		// array that is skipped.
		final String[] s = attributeString.split("\\s+");
		for (int x = 0; x<s.length; x++) {
			final String[] attr = StringUtils.split(s[x], '=');
			if (attr.length == 0) {
				continue;
			}
			// With "a=b=c", StringUtils.split gives three pieces, and only "b" is kept as the
			// value.
			this.attributes.put(attr[0], attr.length > 1 ? attr[1] : "");
		}
	}
	
	public String get(final String attributeName) {
		return this.attributes.get(attributeName);
	}
	
	public Map<String, String> getAttributes() {
		return this.attributes;
	}
	
	public String getTagName() {
		return this.tagName;
	}
	
	public String getId() {
		return get("id");
	}
	
	public String getName() {
		return get("name");
	}
	
	public boolean matches(final AttrCriteria... criteria) {
		// Null or empty criteria accept every tag.
		if (criteria != null) {
			for (AttrCriteria c : criteria) {
				// An absent attribute fails at once, even under inverted criteria.
				if (!this.attributes.containsKey(c.getName())) {
					return false;
				}
				if (!c.matches(this.attributes.get(c.getName()))) {
					return false;
				}
			}
			return true;
		} else {
			return true;
		}
	}
}
