/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.itemcreation;

import java.util.Collections;
import java.util.Map;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.dom.IDOMPosition;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;

/**
 * What a tag creation needs: the tag, the prefix it gets in the page, the page model, the
 * position it is dropped at and the attributes the palette entry gives it.
 */
public class CreationData {
	private final TagIdentifier tagId;
	private final String prefix;
	private final IDOMModel model;
	private final IDOMPosition domPosition;
	private final Map<String, String> defaultAttributes;

	public CreationData(TagIdentifier tagId, String prefix, IDOMModel model, IDOMPosition domPosition,
			Map<String, String> defaultAttributes) {
		this.tagId = tagId;
		this.prefix = prefix;
		this.model = model;
		this.domPosition = domPosition;
		this.defaultAttributes = defaultAttributes == null ? Collections.<String, String> emptyMap() : defaultAttributes;
	}

	public TagIdentifier getTagId() {
		return tagId;
	}

	public String getPrefix() {
		return prefix;
	}

	public IDOMModel getModel() {
		return model;
	}

	public IDOMPosition getDomPosition() {
		return domPosition;
	}

	public Map<String, String> getDefaultAttributes() {
		return defaultAttributes;
	}

	/**
	 * prefix:name, or the name for a tag without prefix.
	 */
	public String getQualifiedName() {
		return prefix == null || prefix.length() == 0 ? tagId.getTagName() : prefix + ':' + tagId.getTagName();
	}
}
