package org.zenlevik.core.ui.pagedesigner.preview;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jst.pagedesigner.converter.ConverterFactoryRegistry;
import org.eclipse.jst.pagedesigner.converter.IConverterFactory;
import org.eclipse.jst.pagedesigner.converter.ITagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverter;
import org.eclipse.jst.pagedesigner.dtmanager.converter.internal.DTTagConverterContext.ChildToConvert;
import org.eclipse.jst.pagedesigner.parts.DocumentEditPart;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Builds the preview of the page shown by the design page: its HTML, each tag that its library
 * converts written as its converter renders it in preview mode. JSP directives, scriptlets and
 * comments are left out.
 */
public final class ZenlevikPreviewHandlerNew
{
	/**
	 * HTML elements that have no end tag.
	 */
	private static final Set<String> EMPTY_ELEMENTS = new HashSet<String>(Arrays.asList("area", "base", "br", "col", "hr", "img", "input", "link", "meta", "param")); //$NON-NLS-1$

	private ZenlevikPreviewHandlerNew()
	{
	}

	/**
	 * Appends the HTML of the page to the result.
	 */
	public static void generatePreview(DocumentEditPart part, StringBuffer result)
	{
		for (Node child = ((Node) part.getModel()).getFirstChild(); child != null; child = child.getNextSibling())
		{
			append(child, result);
		}
	}

	/**
	 * Appends a node of the page: text as written less its JSP markup, a converted tag as its
	 * converter's result and any other element with its children.
	 */
	private static void append(Node node, StringBuffer result)
	{
		if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
		{
			result.append(((IDOMNode) node).getSource().replaceAll("<%[\\s\\S]*?%>", "")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		if (node.getNodeType() != Node.ELEMENT_NODE || node.getNodeName().startsWith("jsp:")) //$NON-NLS-1$
		{
			return;
		}
		ITagConverter converter = ConverterFactoryRegistry.createTagConverter((Element) node, IConverterFactory.MODE_PREVIEW);
		if (converter instanceof DTTagConverter)
		{
			converter.convertRefresh(null);
		}
		if (converter instanceof DTTagConverter && converter.getResultElement() != null)
		{
			appendResult(converter.getResultElement(), ((DTTagConverter) converter).getChildNodes(), result);
			return;
		}
		startTag((Element) node, result);
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			append(child, result);
		}
		endTag((Element) node, result);
	}

	/**
	 * Appends a node of a converter's result, with the page's children the converter placed in it.
	 */
	private static void appendResult(Node node, List<ChildToConvert> placed, StringBuffer result)
	{
		if (node.getNodeType() != Node.ELEMENT_NODE)
		{
			result.append(escape(node.getNodeValue()));
			return;
		}
		startTag((Element) node, result);
		int index = 0;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling(), index++)
		{
			appendPlaced(node, index, index, placed, result);
			appendResult(child, placed, result);
		}
		appendPlaced(node, index, Integer.MAX_VALUE, placed, result);
		endTag((Element) node, result);
	}

	private static void appendPlaced(Node parent, int from, int to, List<ChildToConvert> placed, StringBuffer result)
	{
		for (ChildToConvert child : placed)
		{
			if (child.position.getParentNode() == parent && child.position.getIndex() >= from && child.position.getIndex() <= to)
			{
				append(child.child, result);
			}
		}
	}

	private static void startTag(Element element, StringBuffer result)
	{
		result.append('<').append(element.getNodeName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			Attr attribute = (Attr) attributes.item(i);
			result.append(' ').append(attribute.getName()).append("=\"").append(escape(attribute.getValue()).replace("\"", "&quot;")).append('"'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		result.append('>');
	}

	private static void endTag(Element element, StringBuffer result)
	{
		if (!EMPTY_ELEMENTS.contains(element.getNodeName().toLowerCase()))
		{
			result.append("</").append(element.getNodeName()).append('>'); //$NON-NLS-1$
		}
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
