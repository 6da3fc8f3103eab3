/*
 * Part of the JSF core stand-in (no registry serves it): the taglib declarations of a page, which
 * the stand-ins need to map tag prefixes to tag library URIs and back.
 */
package org.eclipse.jst.jsf.core.internal.tld;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Reads a page's taglib declarations: JSP directives &lt;%@ taglib uri=".." prefix=".." %&gt;
 * (text to the WST XML parser), jsp:directive.taglib elements and xmlns:prefix attributes.
 */
public final class Taglibs {
	private static final Pattern DIRECTIVE = Pattern.compile("<%@\\s*taglib\\s([^%]*)%>"); //$NON-NLS-1$
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*[\"']([^\"']*)[\"']"); //$NON-NLS-1$

	private Taglibs() {
	}

	/**
	 * Prefix to URI, in the order the page declares them.
	 */
	public static Map<String, String> getPrefixes(Document document) {
		Map<String, String> prefixes = new LinkedHashMap<String, String>();
		if (document instanceof IDOMDocument && ((IDOMDocument) document).getModel() != null
				&& ((IDOMDocument) document).getModel().getStructuredDocument() != null) {
			Matcher directive = DIRECTIVE.matcher(((IDOMDocument) document).getModel().getStructuredDocument().get());
			while (directive.find()) {
				String uri = null;
				String prefix = null;
				Matcher attribute = ATTRIBUTE.matcher(directive.group(1));
				while (attribute.find()) {
					if ("uri".equals(attribute.group(1)) || "tagdir".equals(attribute.group(1))) { //$NON-NLS-1$ //$NON-NLS-2$
						uri = attribute.group(2);
					} else if ("prefix".equals(attribute.group(1))) { //$NON-NLS-1$
						prefix = attribute.group(2);
					}
				}
				if (uri != null && prefix != null) {
					prefixes.put(prefix, uri);
				}
			}
		}
		if (document != null) {
			NodeList directives = document.getElementsByTagName("jsp:directive.taglib"); //$NON-NLS-1$
			for (int i = 0; i < directives.getLength(); i++) {
				Element directive = (Element) directives.item(i);
				prefixes.put(directive.getAttribute("prefix"), directive.getAttribute("uri")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			Element root = document.getDocumentElement();
			if (root != null) {
				NamedNodeMap attributes = root.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					Attr attribute = (Attr) attributes.item(i);
					if (attribute.getName().startsWith("xmlns:")) { //$NON-NLS-1$
						prefixes.put(attribute.getName().substring(6), attribute.getValue());
					}
				}
			}
		}
		return prefixes;
	}

	/**
	 * The URI the prefix is bound to, or null.
	 */
	public static String getURI(Document document, String prefix) {
		return getPrefixes(document).get(prefix);
	}

	/**
	 * The first prefix bound to the URI, or null.
	 */
	public static String getPrefix(Document document, String uri) {
		for (Map.Entry<String, String> entry : getPrefixes(document).entrySet()) {
			if (entry.getValue().equals(uri)) {
				return entry.getKey();
			}
		}
		return null;
	}
}
