/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): what a palette entry creates.
 */
package org.eclipse.jst.pagedesigner.editors.palette;

import java.util.Map;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;

/**
 * A tag of the palette: its identifier, the prefix it gets in a page that does not declare its
 * tag library yet, and the attributes new tags get. The design page turns it into a
 * CreateItemCommand.
 */
public class TagCreationFactory implements CreationFactory {
	private final TagIdentifier tagId;
	private final String defaultPrefix;
	private final Map<String, String> defaultAttributes;

	public TagCreationFactory(TagIdentifier tagId, String defaultPrefix, Map<String, String> defaultAttributes) {
		this.tagId = tagId;
		this.defaultPrefix = defaultPrefix;
		this.defaultAttributes = defaultAttributes;
	}

	public Object getNewObject() {
		return this;
	}

	public Object getObjectType() {
		return TagIdentifier.class;
	}

	public TagIdentifier getTagId() {
		return tagId;
	}

	public String getDefaultPrefix() {
		return defaultPrefix;
	}

	public Map<String, String> getDefaultAttributes() {
		return defaultAttributes;
	}
}
