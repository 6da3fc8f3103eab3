/*
 * Stand-in for JSP core's JSPModelLoader (no registry serves it): loads JSP pages into the real WST
 * XML model.
 */
package org.eclipse.jst.jsp.core.internal.modelhandler;

import org.eclipse.jst.jsp.core.internal.domdocument.DOMModelForJSP;
import org.eclipse.wst.sse.core.internal.provisional.IModelLoader;
import org.eclipse.wst.sse.core.internal.provisional.IStructuredModel;
import org.eclipse.wst.xml.core.internal.modelhandler.XMLModelLoader;

/**
 * Creates DOMModelForJSP models; the source is read with WST's XML document loader.
 */
public class JSPModelLoader extends XMLModelLoader {

	public IStructuredModel newModel() {
		return new DOMModelForJSP();
	}

	public IModelLoader newInstance() {
		return new JSPModelLoader();
	}
}
