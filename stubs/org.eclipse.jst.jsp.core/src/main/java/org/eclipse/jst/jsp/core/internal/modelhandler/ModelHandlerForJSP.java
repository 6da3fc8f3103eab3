/*
 * Stand-in for JSP core's ModelHandlerForJSP (no registry serves it): serves the JSP content type
 * with the real WST XML model.
 */
package org.eclipse.jst.jsp.core.internal.modelhandler;

import org.eclipse.wst.sse.core.internal.document.IDocumentCharsetDetector;
import org.eclipse.wst.sse.core.internal.document.IDocumentLoader;
import org.eclipse.wst.sse.core.internal.ltk.modelhandler.AbstractModelHandler;
import org.eclipse.wst.sse.core.internal.ltk.modelhandler.IModelHandler;
import org.eclipse.wst.sse.core.internal.provisional.IModelLoader;
import org.eclipse.wst.xml.core.internal.encoding.XMLDocumentCharsetDetector;
import org.eclipse.wst.xml.core.internal.encoding.XMLDocumentLoader;

/**
 * Model handler of the content type org.eclipse.jst.jsp.core.jspsource.
 */
public class ModelHandlerForJSP extends AbstractModelHandler implements IModelHandler {
	public static final String ASSOCIATED_CONTENT_TYPE_ID = "org.eclipse.jst.jsp.core.jspsource"; //$NON-NLS-1$
	private static final String MODEL_HANDLER_ID = "org.eclipse.jst.jsp.core.internal.modelhandler"; //$NON-NLS-1$

	public ModelHandlerForJSP() {
		super();
		setId(MODEL_HANDLER_ID);
		setAssociatedContentTypeId(ASSOCIATED_CONTENT_TYPE_ID);
	}

	public IDocumentLoader getDocumentLoader() {
		return new XMLDocumentLoader();
	}

	public IDocumentCharsetDetector getEncodingDetector() {
		return new XMLDocumentCharsetDetector();
	}

	public IModelLoader getModelLoader() {
		return new JSPModelLoader();
	}
}
