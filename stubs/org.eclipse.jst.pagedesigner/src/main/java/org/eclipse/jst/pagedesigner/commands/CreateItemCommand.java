/*
 * Part of the JST Web Page Editor stand-in (no registry serves it): creation of a tag dropped from
 * the palette.
 */
package org.eclipse.jst.pagedesigner.commands;

import java.util.Map;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.internal.tld.Taglibs;
import org.eclipse.jst.pagedesigner.dom.IDOMPosition;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.eclipse.jst.pagedesigner.elementedit.ElementEditFactoryRegistry;
import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.jst.pagedesigner.viewer.IHTMLGraphicalViewer;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates a tag through the tag creator of its element edit (see ElementEditFactoryRegistry) and
 * inserts it at the position. A page that does not declare the tag's library yet gets a taglib
 * directive for it.
 */
public class CreateItemCommand extends DesignerCommand {
	private final TagIdentifier tagId;
	private final String defaultPrefix;
	private final IDOMPosition position;
	private final Map<String, String> defaultAttributes;
	private Element created;

	public CreateItemCommand(IHTMLGraphicalViewer viewer, TagIdentifier tagId, String defaultPrefix,
			IDOMPosition position, Map<String, String> defaultAttributes) {
		super(PageDesignerResources.getInstance().getString("CreateItemCommand.Label") + ' ' + tagId.getTagName(), viewer); //$NON-NLS-1$
		this.tagId = tagId;
		this.defaultPrefix = defaultPrefix;
		this.position = position;
		this.defaultAttributes = defaultAttributes;
	}

	protected void doExecute() {
		IDOMModel model = getModel();
		Node container = position.getContainerNode();
		Node before = container.getChildNodes().item(position.getOffset()); // before the directive shifts the indexes
		String prefix = null;
		if (tagId.getUri() != null) {
			prefix = Taglibs.getPrefix(model.getDocument(), tagId.getUri());
			if (prefix == null) {
				prefix = defaultPrefix;
				IStructuredDocument document = model.getStructuredDocument();
				document.replaceText(this, 0, 0, "<%@ taglib uri=\"" + tagId.getUri() + "\" prefix=\"" + prefix + "\" %>" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ document.getLineDelimiter());
			}
		}
		CreationData data = new CreationData(tagId, prefix, model, position, defaultAttributes);
		created = ElementEditFactoryRegistry.getTagCreator(tagId).createTag(data);
		if (created != null) {
			container.insertBefore(created, before);
		}
	}

	protected void afterExecute() {
		select(created);
	}
}
