/*
 * Stand-in for JSF core's CMUtil (no registry serves it); only what the project calls.
 */
package org.eclipse.jst.jsf.core.internal.tld;

import org.eclipse.wst.xml.core.internal.contentmodel.CMElementDeclaration;
import org.eclipse.wst.xml.core.internal.contentmodel.modelquery.ModelQuery;
import org.eclipse.wst.xml.core.internal.modelquery.ModelQueryUtil;
import org.w3c.dom.Element;

/**
 * Content-model look-ups for page elements.
 */
public final class CMUtil {

	private CMUtil() {
	}

	/**
	 * The declaration of the element in the content model that WST's model query knows for its
	 * document, or null when there is none.
	 */
	public static CMElementDeclaration getElementDeclaration(Element element) {
		ModelQuery query = ModelQueryUtil.getModelQuery(element.getOwnerDocument());
		return query == null ? null : query.getCMElementDeclaration(element);
	}
}
