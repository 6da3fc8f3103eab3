/*
 * Adapts a DOM tree to the binding provider. Properties are read and written with the same
 * attribute and text rules as the observable value. Children are the direct child elements that
 * match by local name, and new ones are appended last, taking the parent's prefix.
 */
package org.zenlevik.ui.databinding.xml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.ui.formatter.VariableFormatter;
import org.zenlevik.ui.databinding.AbstractDataBindingProvider;

/**
 * Binds controls to the attributes of a DOM element; children are the child elements of a tag.
 */
public class XMLDataBindingProvider extends AbstractDataBindingProvider
{
	private final XMLEventRegistrar eventRegistrar;

	public XMLDataBindingProvider(XMLEventRegistrar eventRegistrar)
	{
		this.eventRegistrar = eventRegistrar;
	}

	@Override
	public void bind(Object model)
	{
		// Any model that is not an Element binds as null.
		super.bind(model instanceof Element ? model : null);
	}

	@Override
	protected IObservableValue<?> observeValue(Object model, String propertyName)
	{
		return new XMLAttributeObservableValue((Element) model, propertyName, eventRegistrar);
	}

	public Object getValue(Object model, String propertyName)
	{
		return XMLAttributeObservableValue.read((Element) model, propertyName);
	}

	public void setValue(Object model, String propertyName, Object value)
	{
		String text;
		// Values become text before writing: null and Strings stay as they are, a VariablePath
		// goes through the variable formatter, and anything else goes through String.valueOf.
		if (value == null || value instanceof String)
		{
			text = (String) value;
		}
		else if (value instanceof VariablePath)
		{
			text = new VariableFormatter(true).format((VariablePath) value);
		}
		else
		{
			text = String.valueOf(value);
		}
		XMLAttributeObservableValue.write((Element) model, propertyName, text);
	}

	private static String localName(Node node)
	{
		String name = node.getNodeName();
		// With no colon, indexOf gives -1, so the whole name stays. "zenlevik:option" gives
		// "option".
		return name.substring(name.indexOf(':') + 1);
	}

	public List<?> getChildren(Object model, String childName)
	{
		List<Element> children = new ArrayList<Element>();
		NodeList nodes = ((Element) model).getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			// Only direct children are searched, and the prefix does not matter: "option" finds
			// both "option" and "ns:option".
			if (node instanceof Element && localName(node).equals(childName))
			{
				children.add((Element) node);
			}
		}
		return children;
	}

	/**
	 * The new child element takes the namespace prefix of its parent ("zenlevik:option").
	 */
	public Object addChild(Object model, String childName, Class<?> modelClass)
	{
		Element parent = (Element) model;
		String name = parent.getNodeName();
		// The prefix keeps its colon, so a parent "zenlevik:list" gives "zenlevik:". An unprefixed
		// parent gives "", and the child is named as given.
		String prefix = name.indexOf(':') >= 0 ? name.substring(0, name.indexOf(':') + 1) : "";
		Element child = parent.getOwnerDocument().createElement(prefix + childName);
		parent.appendChild(child);
		return child;
	}

	public void removeChild(Object model, String childName, Object child)
	{
		((Element) model).removeChild((Node) child);
	}
}
