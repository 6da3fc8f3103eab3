/*
 * Stand-in for JSF common's TagIdentifier (no registry serves it); only what the project uses.
 */
package org.eclipse.jst.jsf.common.dom;

/**
 * Names a tag by the URI of its tag library and its local name. Two identifiers are equal when
 * both match; HTML tags, whose URI is null, match by name ignoring case.
 */
public class TagIdentifier {
	private final String uri;
	private final String tagName;

	public TagIdentifier(String uri, String tagName) {
		this.uri = uri;
		this.tagName = tagName;
	}

	public String getUri() {
		return uri;
	}

	public String getTagName() {
		return tagName;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof TagIdentifier)) {
			return false;
		}
		TagIdentifier other = (TagIdentifier) obj;
		if (uri == null ? other.uri != null : !uri.equals(other.uri)) {
			return false;
		}
		if (tagName == null || other.tagName == null) {
			return tagName == other.tagName;
		}
		return uri == null ? tagName.equalsIgnoreCase(other.tagName) : tagName.equals(other.tagName);
	}

	public int hashCode() {
		int hash = uri == null ? 0 : uri.hashCode();
		if (tagName != null) {
			hash = hash * 31 + (uri == null ? tagName.toLowerCase().hashCode() : tagName.hashCode());
		}
		return hash;
	}

	public String toString() {
		return uri + "#" + tagName; //$NON-NLS-1$
	}
}
