package org.zenlevik.core.ui.pagedesigner.filters;

public class HasEditableConditionsFilter extends TagFilter {
	
	public HasEditableConditionsFilter() {
		// Selects the editable input tags listed here under the fixed URI, with case-insensitive
		// name matching.
		super("http://www.skywaysoftware.com/taglibs/core", "dropdown", "checkbox",
			"radiobutton", "radiobuttons", "textarea", "input");
	}
}
