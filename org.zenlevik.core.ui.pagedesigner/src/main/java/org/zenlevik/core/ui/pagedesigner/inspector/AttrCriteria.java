/*
 * Tests one attribute value against a set of accepted values, optionally inverted. Values are
 * trimmed when added, and blank ones are dropped. A blank tested value matches only when the set
 * is empty.
 */
package org.zenlevik.core.ui.pagedesigner.inspector;

import java.util.HashSet;
import java.util.Set;

import org.zenlevik.core.ui.pagedesigner.PageDesignerConstants;

public class AttrCriteria implements PageDesignerConstants {
	/**
	 * These use no values plus inversion. A blank value gives match true, inverted to false; "a1"
	 * gives false, inverted to true. So only non-blank attributes pass.
	 */
	public static final AttrCriteria ID_NOT_BLANK = new AttrCriteria("id", true);
	public static final AttrCriteria NAME_NOT_BLANK = new AttrCriteria("name", true);
	
	private final String name;
	private final Set<String> values = new HashSet<String>();
	private final boolean invert;
	
	public AttrCriteria(String name, final String... values) {
		this(name, false, values);
	}

	public AttrCriteria(String name, final boolean invert,final String... values) {
		this.name = name;
		this.invert = invert;
		if (values != null) {
			for (String s : values) {
				this.add(s);
			}
		}
	}
	
	public void add(final String value) {
		final String tmpVal = trim(value);
		if (!isBlank(tmpVal)) {
			this.values.add(tmpVal);
		}
	}
	
	public String getName() {
		return this.name;
	}
	
	private final String trim(final String s) {
		return (s != null) ? s.trim() : s;
	}
	
	private final boolean isBlank(final String s) {
		return (s == null) || (s.length() == 0);
	}
	
	public boolean matches(final String value) {
		final String tmpVal = trim(value);
		
		boolean match;
		if (isBlank(tmpVal)) {
			match = this.values.isEmpty();
		} else {
			// This is an exact, case-sensitive lookup of the trimmed value.
			match =this.values.contains(tmpVal);
		}
		
		return (invert) ? (!match) : (match);
	}
}
