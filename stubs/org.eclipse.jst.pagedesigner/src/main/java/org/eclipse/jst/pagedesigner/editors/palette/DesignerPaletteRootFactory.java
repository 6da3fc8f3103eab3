/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.editors.palette;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.pagedesigner.editors.pagedesigner.PageDesignerResources;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the palette of the design page: a drawer of HTML tags and one drawer per tag library
 * descriptor (*.tld) of the project, with the tags it declares.
 */
public final class DesignerPaletteRootFactory {
	/** HTML tags of the palette, with the attributes new ones get. */
	private static final String[][] HTML_TAGS = { { "div" }, { "span" }, { "p" }, { "a", "href", "" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			{ "img", "src", "" }, { "table" }, { "form", "method", "post" }, { "input", "type", "text" }, { "br" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$

	private DesignerPaletteRootFactory() {
	}

	/**
	 * @param project the project of the edited page; null gives the HTML tags only
	 */
	public static PaletteRoot createPaletteRoot(IProject project) {
		PaletteRoot root = new PaletteRoot();
		PaletteDrawer html = new PaletteDrawer(PageDesignerResources.getInstance().getString("Palette.HTML")); //$NON-NLS-1$
		for (String[] tag : HTML_TAGS) {
			Map<String, String> attributes = new LinkedHashMap<String, String>();
			for (int i = 1; i + 1 < tag.length; i += 2) {
				attributes.put(tag[i], tag[i + 1]);
			}
			html.add(entry(new TagIdentifier(null, tag[0]), null, null, attributes));
		}
		root.add(html);
		if (project != null && project.isAccessible()) {
			Map<String, PaletteDrawer> libraries = new LinkedHashMap<String, PaletteDrawer>();
			for (IFile tld : findTLDs(project)) {
				addLibrary(tld, libraries);
			}
			for (PaletteDrawer drawer : libraries.values()) {
				root.add(drawer);
			}
		}
		return root;
	}

	private static CombinedTemplateCreationEntry entry(TagIdentifier tagId, String prefix, String description,
			Map<String, String> attributes) {
		TagCreationFactory factory = new TagCreationFactory(tagId, prefix, attributes);
		return new CombinedTemplateCreationEntry(tagId.getTagName(), description, factory, factory, null, null);
	}

	private static List<IFile> findTLDs(IProject project) {
		final List<IFile> tlds = new ArrayList<IFile>();
		try {
			project.accept((IResourceProxy proxy) -> {
				if (proxy.getType() == IResource.FILE && proxy.getName().endsWith(".tld")) { //$NON-NLS-1$
					tlds.add((IFile) proxy.requestResource());
				}
				return !proxy.isDerived();
			}, IResource.NONE);
		} catch (CoreException e) {
			Platform.getLog(DesignerPaletteRootFactory.class).log(e.getStatus());
		}
		return tlds;
	}

	/**
	 * Adds a drawer for the descriptor's URI, unless another descriptor gave one already.
	 */
	private static void addLibrary(IFile tld, Map<String, PaletteDrawer> libraries) {
		try (InputStream in = tld.getContents()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document descriptor = builder.parse(in);
			Element taglib = descriptor.getDocumentElement();
			String uri = childText(taglib, "uri"); //$NON-NLS-1$
			if (uri == null || libraries.containsKey(uri)) {
				return;
			}
			String prefix = childText(taglib, "short-name"); //$NON-NLS-1$
			if (prefix == null) {
				prefix = childText(taglib, "shortname"); //$NON-NLS-1$
			}
			PaletteDrawer drawer = new PaletteDrawer(prefix != null ? prefix : uri);
			for (Node child = taglib.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child instanceof Element && "tag".equals(localName(child))) { //$NON-NLS-1$
					String name = childText((Element) child, "name"); //$NON-NLS-1$
					if (name != null) {
						drawer.add(entry(new TagIdentifier(uri, name), prefix, childText((Element) child, "description"), //$NON-NLS-1$
								Collections.<String, String> emptyMap()));
					}
				}
			}
			libraries.put(uri, drawer);
		} catch (Exception e) {
			Platform.getLog(DesignerPaletteRootFactory.class).warn(tld.getFullPath() + ": " + e.getMessage()); //$NON-NLS-1$
		}
	}

	private static String localName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	private static String childText(Element parent, String name) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && name.equals(localName(child))) {
				return child.getTextContent().trim();
			}
		}
		return null;
	}
}
