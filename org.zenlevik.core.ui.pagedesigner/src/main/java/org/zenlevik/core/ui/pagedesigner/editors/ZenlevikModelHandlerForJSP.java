package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.jst.jsp.core.internal.modelhandler.ModelHandlerForJSP;
import org.eclipse.wst.sse.core.internal.provisional.IModelLoader;

public class ZenlevikModelHandlerForJSP extends ModelHandlerForJSP{

	/**
	 * A new loader is returned on each call, so JSP models are created as ZenlevikDOMModelForJSP.
	 */
	public IModelLoader getModelLoader() {
		return new ZenlevikJSPModelLoader();
	}
}
