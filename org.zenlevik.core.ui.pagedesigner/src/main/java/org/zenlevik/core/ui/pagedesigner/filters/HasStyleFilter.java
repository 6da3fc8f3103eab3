package org.zenlevik.core.ui.pagedesigner.filters;

public class HasStyleFilter extends TagFilter {

	public HasStyleFilter() {
		// Selects the same eleven tags as HasEventsFilter under the fixed URI, with
		// case-insensitive name matching.
		super("http://www.skywaysoftware.com/taglibs/core", "button", "checkbox", "dropdown",
				"hyperlink", "layer", "image", "option", "radiobutton",
				"radiobuttons", "textarea", "input");
	}
}
