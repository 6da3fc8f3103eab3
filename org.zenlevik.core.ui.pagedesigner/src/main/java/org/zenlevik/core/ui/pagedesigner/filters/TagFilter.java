/*
 * Decides whether a property-sheet selection is one of a configured set of tags. The selection is
 * resolved to a DOM element and mapped to a tag identifier with a URI and a name. That identifier
 * is then compared against each TagFilterData in turn until one matches. Subclasses supply a URI
 * and names, and TagFilterFactory supplies prebuilt data.
 */
package org.zenlevik.core.ui.pagedesigner.filters;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.set.mapping.ElementToTagIdentifierMapping;
import org.eclipse.jst.pagedesigner.properties.DesignerPropertyTool;
import org.w3c.dom.Element;

public class TagFilter implements IFilter {

	/**
	 * This is null only when the varargs constructor receives null, and select then rejects
	 * everything.
	 */
	private TagFilterData[] tagsToSelect;
	private ElementToTagIdentifierMapping mapping =
		new ElementToTagIdentifierMapping();

	public TagFilter(TagFilterData... tagsToSelect) {
		this.tagsToSelect = tagsToSelect;
	}
	
	public TagFilter(String tagUri, String... tagNames) {
		// Names default to case-insensitive matching.
		this(tagUri, false, tagNames);
	}

	public TagFilter(String tagUri, boolean caseSensitive, String... tagNames) {
		this.tagsToSelect = new TagFilterData[tagNames.length];
		for (int i = 0; i < tagNames.length; i++) {
			this.tagsToSelect[i] = new TagFilterData(tagUri, tagNames[i], caseSensitive);
		}
	}

	public boolean select(Object toTest) {
		return select(toTest, false);
	}

	public boolean select(Object toTest, boolean ignoreUri) {

		if (tagsToSelect == null) {
			return false;
		}
		Element element = DesignerPropertyTool.getElementNode(toTest);
		if (element == null) {
			return false;
		}

		TagIdentifier tagId = (TagIdentifier)mapping.map(element);
		String tagName = tagId.getTagName();
		String tagUri = tagId.getUri();
		
		// The first matching entry wins; with ignoreUri set, only the name is compared.
		for (TagFilterData tagFilter : tagsToSelect) {
			if (ignoreUri) {
				if (tagFilter.match(tagName)) {
					return true;
				}
			} else {
				if (tagFilter.match(tagUri, tagName)) {
					return true;
				}
			}
		}
		return false;
	}
}
