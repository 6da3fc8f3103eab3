package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.jst.jsp.core.internal.domdocument.DOMModelForJSP;
import org.eclipse.wst.xml.core.internal.provisional.document.ISourceGenerator;

public class ZenlevikDOMModelForJSP extends DOMModelForJSP {

	/**
	 * Sets the ZenlevikXMLGeneratorImpl singleton on every call, replacing any generator set
	 * elsewhere before it is returned.
	 */
	@Override
	public ISourceGenerator getGenerator() {
		this.setGenerator(ZenlevikXMLGeneratorImpl.getInstance());
		return super.getGenerator();
	}
}
