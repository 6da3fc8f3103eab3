/*
 * Keeps an observable view of one part of a DOM element, chosen by the name given: a named
 * attribute, all of its text content, or only its direct text nodes. Writes go straight to the DOM
 * and fire a change event at once. Changes reported by the registrar are re-read inside the realm
 * and fire only when the value differs from the cache. The updating flag stops the observable's
 * own writes from being handled a second time.
 */
package org.zenlevik.ui.databinding.xml;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.value.AbstractObservableValue;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Observes an attribute of a DOM element (or its text content, for the name "#cdata", or its own
 * text nodes, for the name "#text"); changes made elsewhere arrive through the event registrar.
 */
public class XMLAttributeObservableValue extends AbstractObservableValue<Object> implements XMLEventHandler
{
	public static final String TEXT_CONTENT = "#cdata";

	public static final String TEXT = "#text";

	private final Element element;
	private final String attributeName;
	private final XMLEventRegistrar registrar;
	private Object cachedValue;
	private boolean updating;

	public XMLAttributeObservableValue(Element element, String attributeName, XMLEventRegistrar registrar)
	{
		this.element = element;
		this.attributeName = attributeName;
		this.registrar = registrar;
		// The cache is filled before the listener is attached, so the first reported change
		// already has an old value to compare.
		this.cachedValue = read(element, attributeName);
		if (registrar != null)
		{
			registrar.addListener(this, element, attributeName);
		}
	}

	static String read(Element element, String attributeName)
	{
		if (TEXT_CONTENT.equals(attributeName))
		{
			return element.getTextContent();
		}
		if (TEXT.equals(attributeName))
		{
			StringBuilder text = new StringBuilder();
			for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			{
				if (child instanceof Text)
				{
					// Only direct children count, CDATA sections among them, since they are Text
					// nodes. Text inside child elements is left out.
					text.append(((Text) child).getData());
				}
			}
			return text.toString();
		}
		// An absent attribute reads as null, not as the empty string that getAttribute would give.
		return element.hasAttribute(attributeName) ? element.getAttribute(attributeName) : null;
	}

	static void write(Element element, String attributeName, String value)
	{
		if (TEXT_CONTENT.equals(attributeName))
		{
			element.setTextContent(value);
		}
		else if (TEXT.equals(attributeName))
		{
			// the first text node takes the value, the others go; child elements stay
			Text first = null;
			for (Node child = element.getFirstChild(), next; child != null; child = next)
			{
				// The next sibling is taken before a node may be removed, because a removed node
				// no longer links to the rest.
				next = child.getNextSibling();
				if (child instanceof Text && first == null)
				{
					first = (Text) child;
				}
				else if (child instanceof Text)
				{
					element.removeChild(child);
				}
			}
			if (first == null)
			{
				element.appendChild(element.getOwnerDocument().createTextNode(value == null ? "" : value));
			}
			else
			{
				first.setData(value == null ? "" : value);
			}
		}
		else if (value == null)
		{
			element.removeAttribute(attributeName);
		}
		else
		{
			element.setAttribute(attributeName, value);
		}
	}

	public Object getValueType()
	{
		return String.class;
	}

	@Override
	protected Object doGetValue()
	{
		return read(element, attributeName);
	}

	@Override
	protected void doSetValue(Object value)
	{
		String newValue = value == null ? null : String.valueOf(value);
		Object oldValue = cachedValue;
		// Set around the write so that events fired by it are ignored in notifyChanged. The
		// finally block clears it even when the write throws.
		updating = true;
		try
		{
			write(element, attributeName, newValue);
		}
		finally
		{
			updating = false;
		}
		cachedValue = newValue;
		fireValueChange(Diffs.createValueDiff(oldValue, newValue));
	}

	public void notifyChanged(Node node, int eventType, Object changedFeature, Object oldValue, Object newValue, int pos)
	{
		String name = changedFeature instanceof Attr ? ((Attr) changedFeature).getName()
				: changedFeature instanceof Text ? TEXT : String.valueOf(changedFeature);
		// The "#cdata" view reacts to any change under the element. Other views react only to a
		// change with their own name.
		if (updating || isDisposed() || !(TEXT_CONTENT.equals(attributeName) || attributeName.equals(name)))
		{
			return;
		}
		getRealm().exec(() -> {
			Object old = cachedValue;
			cachedValue = doGetValue();
			// With a cached "a", a re-read "a" fires nothing, while a re-read null fires a diff
			// from "a" to null.
			if (old == null ? cachedValue != null : !old.equals(cachedValue))
			{
				fireValueChange(Diffs.createValueDiff(old, cachedValue));
			}
		});
	}

	@Override
	public synchronized void dispose()
	{
		if (registrar != null)
		{
			registrar.removeListener(this, element, attributeName);
		}
		super.dispose();
	}
}
