/*
 * Stand-in for WST CSS core's CSSPropertyContext (no registry serves it); only what the project
 * and the page designer stand-in's style dialog use.
 */
package org.eclipse.wst.css.core.internal.util.declaration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of one CSS declaration block ("name: value; ..."), with the properties changed
 * since it was read.
 */
public class CSSPropertyContext {
	private final Map<String, String> properties = new LinkedHashMap<String, String>();
	private final Map<String, String> modified = new LinkedHashMap<String, String>();

	public CSSPropertyContext() {
	}

	/**
	 * Reads a declaration block such as the value of a style attribute; null reads as empty.
	 */
	public CSSPropertyContext(String declarations) {
		if (declarations == null) {
			return;
		}
		for (String declaration : declarations.split(";")) {
			int colon = declaration.indexOf(':');
			if (colon > 0) {
				String name = declaration.substring(0, colon).trim().toLowerCase();
				String value = declaration.substring(colon + 1).trim();
				if (name.length() > 0 && value.length() > 0) {
					properties.put(name, value);
				}
			}
		}
	}

	/**
	 * The value of the property, "" when it is not set.
	 */
	public String get(String name) {
		String value = properties.get(name.toLowerCase());
		return value == null ? "" : value;
	}

	/**
	 * Sets the property; a null or blank value removes it. Only real changes count as modified.
	 */
	public void set(String name, String value) {
		String key = name.toLowerCase();
		String newValue = value == null ? "" : value.trim();
		if (newValue.equals(get(key))) {
			return;
		}
		if (newValue.length() == 0) {
			properties.remove(key);
		} else {
			properties.put(key, newValue);
		}
		modified.put(key, newValue);
	}

	public boolean isModified() {
		return !modified.isEmpty();
	}

	public Map<String, String> getProperties() {
		return new LinkedHashMap<String, String>(properties);
	}

	/**
	 * The declaration block, "name: value; ..." in the order the properties were set.
	 */
	public String toCSSText() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> property : properties.entrySet()) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(property.getKey()).append(": ").append(property.getValue()).append(';');
		}
		return text.toString();
	}
}
