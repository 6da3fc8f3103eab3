package org.zenlevik.core.ui.pagedesigner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.osgi.framework.BundleContext;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.text.JobSafeStructuredDocument;
import org.eclipse.wst.xml.core.internal.parser.XMLSourceParser;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.NodeList;
import org.zenlevik.core.ui.pagedesigner.editors.ZenlevikModelHandlerForJSP;

/**
 * JSP pages parsed into the page designer's model (the one the page editor loads), for tests.
 */
public final class Pages
{
	public static final String TAGLIB = "<%@ taglib uri=\"http://www.skywaysoftware.com/taglibs/core\" prefix=\"zenlevik\" %>\n";

	static
	{
		// WST's models ask the platform whether it runs in debug mode; outside OSGi the platform has
		// no bundle context to answer, so it gets one that knows no property.
		try
		{
			Field context = PlatformActivator.class.getDeclaredField("context");
			context.setAccessible(true);
			if (context.get(null) == null)
			{
				context.set(null, Proxy.newProxyInstance(Pages.class.getClassLoader(), new Class<?>[] { BundleContext.class },
						(proxy, method, args) -> null));
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private Pages()
	{
	}

	public static IDOMModel parse(String body)
	{
		IDOMModel model = (IDOMModel) new ZenlevikModelHandlerForJSP().getModelLoader().newModel();
		IStructuredDocument document = new JobSafeStructuredDocument(new XMLSourceParser());
		model.setStructuredDocument(document);
		document.set(TAGLIB + "<html><head></head><body>" + body + "</body></html>");
		return model;
	}

	public static IDOMElement element(IDOMModel model, String tagName, int index)
	{
		NodeList nodes = model.getDocument().getElementsByTagName(tagName);
		return (IDOMElement) nodes.item(index);
	}
}
