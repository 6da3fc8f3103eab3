/*
 * Acts as the source generator for DOM-driven changes by passing every ISourceGenerator call
 * unchanged to WST's shared XML generator. Attributes, tags, text, comments and other nodes
 * therefore come out as WST writes them. One lazily created instance is shared through
 * getInstance.
 */
package org.zenlevik.core.ui.pagedesigner.editors;

import org.eclipse.wst.xml.core.internal.document.XMLGeneratorImpl;
import org.eclipse.wst.xml.core.internal.provisional.document.ISourceGenerator;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Source generator of the Zenlevik JSP model: writes the markup of nodes changed through the DOM
 * (designer and property edits) with WST's XML generator.
 */
public class ZenlevikXMLGeneratorImpl implements ISourceGenerator
{
	/**
	 * Created on the first getInstance call and then reused on every later call.
	 */
	private static ZenlevikXMLGeneratorImpl instance;

	/**
	 * Each instance fetches WST's generator once, at construction, and every method routes through
	 * it.
	 */
	private final ISourceGenerator xml = XMLGeneratorImpl.getInstance();

	/**
	 * Being protected, it allows a subclass to override chosen methods and inherit the delegation
	 * for the rest, though getInstance still builds this class.
	 */
	protected ZenlevikXMLGeneratorImpl()
	{
	}

	/**
	 * Synchronized so that concurrent first calls cannot each create an instance; all callers
	 * receive the same object.
	 */
	public static synchronized ISourceGenerator getInstance()
	{
		if (instance == null)
		{
			instance = new ZenlevikXMLGeneratorImpl();
		}
		return instance;
	}

	public String generateAttrName(Attr attr)
	{
		return xml.generateAttrName(attr);
	}

	public String generateAttrValue(Attr attr)
	{
		return xml.generateAttrValue(attr);
	}

	public String generateAttrValue(Attr attr, char quote)
	{
		return xml.generateAttrValue(attr, quote);
	}

	public String generateAttrValue(String value, char quote)
	{
		return xml.generateAttrValue(value, quote);
	}

	public String generateCDATASection(CDATASection cdata)
	{
		return xml.generateCDATASection(cdata);
	}

	public String generateChild(Node parentNode)
	{
		return xml.generateChild(parentNode);
	}

	public String generateCloseTag(Node node)
	{
		return xml.generateCloseTag(node);
	}

	public String generateComment(Comment comment)
	{
		return xml.generateComment(comment);
	}

	public String generateDoctype(DocumentType docType)
	{
		return xml.generateDoctype(docType);
	}

	public String generateElement(Element element)
	{
		return xml.generateElement(element);
	}

	public String generateEndTag(Element element)
	{
		return xml.generateEndTag(element);
	}

	public String generateEntityRef(EntityReference entityRef)
	{
		return xml.generateEntityRef(entityRef);
	}

	public String generatePI(ProcessingInstruction pi)
	{
		return xml.generatePI(pi);
	}

	public String generateSource(Node node)
	{
		return xml.generateSource(node);
	}

	public String generateStartTag(Element element)
	{
		return xml.generateStartTag(element);
	}

	public String generateTagName(Element element)
	{
		return xml.generateTagName(element);
	}

	public String generateText(Text text)
	{
		return xml.generateText(text);
	}

	/**
	 * Takes the data apart from the text node, so WST can write source for data other than the
	 * node's current value.
	 */
	public String generateTextData(Text text, String data)
	{
		return xml.generateTextData(text, data);
	}
}
