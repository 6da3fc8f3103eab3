/*
 * Loads JSP models as ZenlevikDOMModelForJSP instead of the default DOM model, with everything
 * else inherited from the JSP model loader.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.jst.jsp.core.internal.domdocument.DOMModelForJSP;
import org.eclipse.jst.jsp.core.internal.modelhandler.JSPModelLoader;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;

public class ZenlevikJSPModelLoader extends JSPModelLoader {

	/**
	 * Returns ZenlevikDOMModelForJSP, so models from this loader use ZenlevikXMLGeneratorImpl.
	 */
	public IStructuredModel newModel() {
		DOMModelForJSP model = new ZenlevikDOMModelForJSP();
		return model;
	}
}
