/*
 * Queries and edits the DOM of a page under design, with the document taken from the editor behind
 * one of two property sheet page types or from an element's owner. Tag queries wrap each matched
 * node in a Tag copy and filter it with AttrCriteria. Insertion turns a Tag back into a new
 * element and skips it when its id already resolves. Script insertion collects base names of
 * scripts under the head and adds a tag only when its source is not among them.
 */
package org.zenlevik.core.ui.pagedesigner.inspector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.eclipse.jst.pagedesigner.css2.CSSUtil;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.properties.PageDesignerTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.ActionDetailsTabbedPropertySheetPage;
import org.zenlevik.core.ui.pagedesigner.sections.PageEditorPropertySection;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PageInspector {

	private final Document document;
	
	public static PageInspector getPageInspector(PageEditorPropertySection section) {
		return getPageInspector(section.getPropertySheetPage());
	}
	
	public static PageInspector getPageInspector(TabbedPropertySheetPage page) {
		if (page instanceof ActionDetailsTabbedPropertySheetPage) {
			return new PageInspector(((ActionDetailsTabbedPropertySheetPage) page).getEditor().getDOMDocument());
		}
		else if (page instanceof PageDesignerTabbedPropertySheetPage) {
			return new PageInspector(((PageDesignerTabbedPropertySheetPage) page).getEditor().getDOMDocument());
		}
		
		// Any other page type yields null, so callers must check the result.
		return null;
	}
	
	public static PageInspector getPageInspector(Element e) {
		return new PageInspector(e.getOwnerDocument());
	}
	
	public PageInspector(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}
	
	public List<Tag> getTags(final String tagName)  {
		return  getTags(null, tagName);
	}
	
	public Element getHead() {
		// Only the first head element is used; a page without one gives null.
		final NodeList nl = getDocument().getElementsByTagName("head");
		if (nl.getLength() > 0) {
			return (Element) nl.item(0);
		}
		return null;
	}
	
	public List<Tag> getTagsWithIds(final String... tagNames) {
		final ArrayList<Tag> list = new ArrayList<Tag>();
		for (String name : tagNames) {
			getTags(list, name, AttrCriteria.ID_NOT_BLANK);
		}
		return list;
	}
	
	public List<Tag> getTagsWithNames(final String... tagNames) {
		final ArrayList<Tag> list = new ArrayList<Tag>();
		for (String name : tagNames) {
			getTags(list, name, AttrCriteria.NAME_NOT_BLANK);
		}
		return list;
	}
	
	public List<Tag> getTagsWithNamesOrIds(final String... tagNames) {
		final ArrayList<Tag> list = new ArrayList<Tag>();
		for (String name : tagNames) {
			for (Tag t : getTags(name)) {
				// Keeps a tag when either attribute is non-blank after trimming, rather than
				// requiring one particular attribute.
				if (!StringUtils.isBlank(t.get("id")) || !StringUtils.isBlank(t.get("name"))) {
					list.add(t);
				}
			}
		}
		return list;
	}
	
	public List<Tag> getTags(final String name, final AttrCriteria... criteria)  {
		return  getTags(null, name, criteria);
	}

	/**
	 * A null list starts a new one; otherwise matches are appended to the caller's list. Each node
	 * is copied into a Tag before the criteria run.
	 */
	private List<Tag> getTags(List<Tag> list, final String name, final AttrCriteria... criteria)  {
		if (list == null) {
			list = new ArrayList<Tag>();
		}
		
		final NodeList nl = getDocument().getElementsByTagName(name);
		
		for (int x = 0; x<nl.getLength(); x++) {	
			final Node n = nl.item(x);
			final Tag t = new Tag(n);
			if (t.matches(criteria)) {
				list.add(t);
			}
		}
		
		return list;
	}
	
	public List<Element> getElementsByTagName(Element parent, String... names) {
		final ArrayList<Element> list = new ArrayList<Element>();
		for (String name : names) {
			NodeList nl = null;
			// A null parent searches the whole document.
			if (parent == null) {
				nl = getDocument().getElementsByTagName(name);
			}
			else {
				nl = parent.getElementsByTagName(name);
			}
			for (int x = 0; x<nl.getLength(); x++) {	
				final Node n = nl.item(x);
				if (n instanceof Element) {
					list.add((Element) n);
				}
			}
		}
		return list;
	}
	
	public Element convertToElement(Tag tag) {
		// The new element is created but not attached, and attributes are copied in hash-map
		// order.
		final Element e = getDocument().createElement(tag.getTagName());
		
		final NamedNodeMap nnm = e.getAttributes();
		for (String key : tag.getAttributes().keySet()) {
			final String value = tag.getAttributes().get(key);
			final Attr attr = getDocument().createAttribute(key);
			attr.setValue(value);
			nnm.setNamedItem(attr);
		}
		
		return e;
	}
	
	public void insertTag(final Element parent, final Tag tag) {
		// A null parent, such as a missing head, makes this a no-op.
		if (parent != null) {
			// An element already found for the same id stops insertion, so repeated calls do not
			// duplicate it; a tag without an id is appended each time.
			if (tag.getId() != null) {
				final Element e = getDocument().getElementById(tag.getId());
				if (e != null) {
					return;
				}
			}
			parent.appendChild(convertToElement(tag));
		}
	}
	
	public void insertScriptTags(final Tag... tags) {
		// Paths and head are computed once for all tags, and the set is not updated as tags go in.
		final Set<String> paths = getIncludedScriptPaths();
		final Element head = getHead();
		for (Tag tag : tags) {
			insertScriptTag(tag, null, paths, head);
		}
	}
	
	public void insertScriptTag(final Tag tag, final String regex) {
		insertScriptTag(tag, regex, null, null);
	}
	
	private void insertScriptTag(final Tag tag, final String regex, Set<String> paths, Element head) {
		if (paths == null) {
			paths = getIncludedScriptPaths();
		}
		if (head == null) {
			head = getHead();
		}
		
		String src = tag.getAttributes().get("src");
		if (StringUtils.isBlank(src)) {
			src = tag.getAttributes().get("href");
		}
		
		boolean insertTag = true;
		// A tag with neither src nor href is inserted without any duplicate check.
		if (!StringUtils.isBlank(src)) {
			if (regex != null) {
				for (String path : paths) {
					// String.matches needs the regex to cover the whole base name: ".*jquery.*"
					// matches "jquery.min", but "jquery" does not.
					if (path.matches(regex)) {
						insertTag = false;
						break;
					}
				}
			}
			else {
				// Only base names are compared: "js/app.js" gives "app", so an existing
				// "/other/app.js" blocks it.
				if (paths.contains(FilenameUtils.getBaseName(src))) {
					insertTag = false;
				}
			}
		}

		if (insertTag) {
			insertTag(head, tag);
		}
	}
	
	public Set<String> getIncludedScriptPaths() {
		final Set<String> s = new HashSet<String>();
		// When no head exists, the null head makes the search cover the whole document.
		for (Element e : getElementsByTagName(getHead(), "script", "zenlevik:javascript")) {
			final String src = e.getAttribute("src");
			if (src != null) {
				s.add(FilenameUtils.getBaseName(src));
			}
		}
		return s;
	}
	
	public String[] getCSSClasses() {
		return CSSUtil.getCSSClasses(this.getDocument());
	}
}
