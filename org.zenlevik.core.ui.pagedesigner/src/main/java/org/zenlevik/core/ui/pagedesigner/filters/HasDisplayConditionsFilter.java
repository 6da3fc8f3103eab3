package org.zenlevik.core.ui.pagedesigner.filters;

public class HasDisplayConditionsFilter extends TagFilter {

	public HasDisplayConditionsFilter() {
		// Selects the listed form and layer tags under the fixed URI, matching names without
		// regard to case.
		super("http://www.skywaysoftware.com/taglibs/core", "button", "checkbox", "dropdown",
				"radiobutton", "radiobuttons", "textarea", "input", "layer");
	}
}
