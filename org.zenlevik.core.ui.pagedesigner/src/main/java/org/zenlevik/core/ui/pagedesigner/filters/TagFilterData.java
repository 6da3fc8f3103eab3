/*
 * Holds one tag URI and name to match, plus whether the name comparison honours case. The URI is
 * always compared ignoring case.
 */
package org.zenlevik.core.ui.pagedesigner.filters;

class TagFilterData {
	String tagName;
	String tagUri;
	boolean caseSensitive;
	
	public TagFilterData() {
		super();
	}

	public TagFilterData(String tagUri, String tagName) {
		this.tagUri = tagUri;
		this.tagName = tagName;
	}

	public TagFilterData(String tagUri, String tagName, boolean caseSensitive) {
		this.tagUri = tagUri;
		this.tagName = tagName;
		this.caseSensitive = caseSensitive;
	}
	
	public boolean match(String tag) {
		// The identity test lets two nulls match, while a null tag never matches a non-null name.
		if (tag == tagName) {
			return true;
		}
		else if (tag != null) {
			return (caseSensitive) ? tag.equals(tagName) : tag.equalsIgnoreCase(tagName);
		}
		return false;
	}
	
	public boolean match(String uri, String tag) {
		if ((uri == tagUri) || (uri != null && uri.equalsIgnoreCase(tagUri))) {
			return match(tag);
		}
		return false;
	}
}
