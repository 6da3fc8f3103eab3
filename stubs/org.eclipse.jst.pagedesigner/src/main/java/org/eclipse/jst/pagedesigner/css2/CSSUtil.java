/*
 * Stand-in for the JST Web Page Editor (org.eclipse.jst.pagedesigner, no registry serves it):
 * only the members the project calls or overrides, written from its callers.
 */
package org.eclipse.jst.pagedesigner.css2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.wst.sse.core.internal.util.URIResolver;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * CSS helpers of the page designer.
 */
public final class CSSUtil {
	private static final Pattern CLASS_SELECTOR = Pattern.compile("\\.(-?[_a-zA-Z][_a-zA-Z0-9-]*)"); //$NON-NLS-1$
	private static final Pattern COMMENT = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL); //$NON-NLS-1$
	private static final Pattern BLOCK = Pattern.compile("\\{[^}]*\\}"); //$NON-NLS-1$

	private CSSUtil() {
	}

	/**
	 * The class names that the style sheets of the page define: its style elements and the
	 * style sheets it links, found through the URI resolver of its model.
	 */
	public static String[] getCSSClasses(Document document) {
		Set<String> classes = new LinkedHashSet<String>();
		NodeList styles = document.getElementsByTagName("style"); //$NON-NLS-1$
		for (int i = 0; i < styles.getLength(); i++) {
			addClasses(styles.item(i).getTextContent(), classes);
		}
		URIResolver resolver = document instanceof IDOMDocument && ((IDOMDocument) document).getModel() != null
				? ((IDOMDocument) document).getModel().getResolver() : null;
		NodeList links = document.getElementsByTagName("link"); //$NON-NLS-1$
		for (int i = 0; resolver != null && i < links.getLength(); i++) {
			Element link = (Element) links.item(i);
			if ("stylesheet".equalsIgnoreCase(link.getAttribute("rel")) && link.getAttribute("href").length() > 0) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				try (InputStream in = resolver.getURIStream(link.getAttribute("href"))) { //$NON-NLS-1$
					if (in != null) {
						addClasses(new String(in.readAllBytes(), StandardCharsets.UTF_8), classes);
					}
				} catch (IOException e) {
					// a style sheet that cannot be read adds no classes
				}
			}
		}
		return classes.toArray(new String[classes.size()]);
	}

	private static void addClasses(String css, Set<String> classes) {
		if (css == null) {
			return;
		}
		String selectors = BLOCK.matcher(COMMENT.matcher(css).replaceAll("")).replaceAll(" "); //$NON-NLS-1$ //$NON-NLS-2$
		Matcher matcher = CLASS_SELECTOR.matcher(selectors);
		while (matcher.find()) {
			classes.add(matcher.group(1));
		}
	}
}
